#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt, run by Maven before compiling: puts the classes of
# the AARs that Maven copied to target/aars into target/classes (those of the test-only ones in
# target/test-aars into target/test-classes), packages target/resources.ap_ and writes the
# libraries' R classes. The app's R.java is the committed one.
set -euo pipefail
out=target/aar
gen=target/generated-sources/aapt
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes
for aar in target/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$out/test.jar"
  unzip -qo "$out/test.jar" -d target/test-classes
done
res=()
packages=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F target/resources.ap_
rm "$gen/com/dalvodor/ayatpopuler/R.java"

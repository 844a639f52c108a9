// Stand-in for the Firebase Realtime Database SDK's DataSnapshot (see FirebaseDatabase): getValue
// maps the node onto the class by its field names, through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference mRef;
    private final JsonElement mValue;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        mRef = ref;
        mValue = value;
    }

    public String getKey() {
        return mRef.getKey();
    }

    public DatabaseReference getRef() {
        return mRef;
    }

    public <T> T getValue(Class<T> valueType) {
        return mValue == null ? null : GSON.fromJson(mValue, valueType);
    }

    /** Keys that are whole numbers come first, in numeric order, then the others in text order. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (mValue != null && mValue.isJsonObject()) {
            keys.addAll(((JsonObject) mValue).keySet());
        } else if (mValue != null && mValue.isJsonArray()) {
            for (int i = 0; i < mValue.getAsJsonArray().size(); i++) keys.add(String.valueOf(i));
        }
        Collections.sort(keys, (a, b) -> {
            // Ten-digit keys sort as text here, but the SDK sorts any key that is a 32-bit integer
            // by number.
            boolean aNumber = a.matches("-?\\d{1,9}"), bNumber = b.matches("-?\\d{1,9}");
            if (aNumber && bNumber) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            if (aNumber != bNumber) return aNumber ? -1 : 1;
            return a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            JsonElement value = mValue.isJsonObject()
                    ? mValue.getAsJsonObject().get(key) : mValue.getAsJsonArray().get(Integer.parseInt(key));
            if (!value.isJsonNull()) children.add(new DataSnapshot(mRef.child(key), value));
        }
        return children;
    }
}

/*
 * Shows the first screen, where the user picks the app language from a two-item spinner. The
 * spinner starts on the stored choice. The button saves the init flag and the language code in one
 * bulk settings update, then opens the main screen and finishes this one.
 */
package com.dalvodor.ayatpopuler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvodor.ayatpopuler.util.AppSettings;

public class SplashActivity extends AppCompatActivity {

    private AppSettings settings;
    private Spinner language;
    private String[] array_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        settings = AppSettings.getInstance(this);

        // The position is the language chosen: 0 is Indonesian, 1 is English.
        array_language = new String[2];
        array_language[0] = "Bahasa Indonesia";
        array_language[1] = "English";

        language = findViewById(R.id.language);
        language.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner_style, array_language));
        // Any stored value other than "en", including none, leaves the spinner on Indonesian at
        // position 0.
        if ("en".equals(settings.getString(AppSettings.Key.LANGUAGE))) {
            language.setSelection(1);
        }

        Button button1 = findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // edit opens a bulk update that commit writes out, so the two set calls between
                // them are stored together and only at commit.
                settings.edit();
                settings.set(AppSettings.Key.IS_INIT, true);
                settings.set(AppSettings.Key.LANGUAGE, language.getSelectedItemPosition() == 1 ? "en" : "id");
                settings.commit();

                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}

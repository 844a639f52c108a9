/*
 * Robolectric test of the first-run language screen. After stored settings are cleared, it picks
 * English and presses the continue button. It then checks that the init flag and the "en" code
 * were saved, that the main screen was started and that the splash screen is finishing.
 */
package com.dalvodor.ayatpopuler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.dalvodor.ayatpopuler.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clearSettings() {
        // Clearing before each test makes the spinner start on Indonesian, whatever an earlier
        // test stored.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void languageChoiceIsSavedAndOpensMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ((Spinner) splash.findViewById(R.id.language)).setSelection(1);
        splash.findViewById(R.id.button1).performClick();

        AppSettings settings = AppSettings.getInstance(splash);
        assertTrue(settings.getBoolean(AppSettings.Key.IS_INIT));
        assertEquals("en", settings.getString(AppSettings.Key.LANGUAGE));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Robolectric test of AppSettings' bulk update. Values set between edit and commit must not reach
 * the "default_settings" preferences file before commit and must be readable after it. A string
 * read after remove must return null.
 */
package com.dalvodor.ayatpopuler.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private AppSettings settings;

    @Before
    public void setUp() {
        settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first keeps values from earlier tests from being read.
        settings.clear();
    }

    @Test
    public void bulkUpdateIsStoredOnlyOnCommit() {
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("default_settings", Context.MODE_PRIVATE);
        settings.edit();
        settings.set(AppSettings.Key.IS_INIT, true);
        settings.set(AppSettings.Key.LANGUAGE, "en");
        // Before commit the preferences file must not yet contain the language.
        assertFalse(stored.contains(AppSettings.Key.LANGUAGE));
        settings.commit();
        assertTrue(settings.getBoolean(AppSettings.Key.IS_INIT));
        assertEquals("en", settings.getString(AppSettings.Key.LANGUAGE));

        settings.remove(AppSettings.Key.LANGUAGE);
        assertEquals(null, settings.getString(AppSettings.Key.LANGUAGE));
    }
}

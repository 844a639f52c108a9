/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. Each set, remove or clear normally opens an editor and commits it at once; between
 * edit() and commit() the writes instead build up in one shared editor and are written together.
 * Doubles are kept as strings because SharedPreferences has no double type.
 */
package com.dalvodor.ayatpopuler.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public class AppSettings {

    private static final String SETTINGS_NAME = "default_settings";
    private static AppSettings sSharedPrefs;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    /**
     * True between edit() and commit(); while it is set, doEdit and doCommit leave mEditor alone
     * so writes batch up.
     */
    private boolean mBulkUpdate = false;
    private WeakReference<Context> mContextRef;

    private AppSettings(Context context) {
        mPref = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        mContextRef = new WeakReference<Context>(context);
    }

    public static AppSettings getInstance(Context context) {
        if (sSharedPrefs == null) {
            // The application context is kept rather than the caller's, so an Activity passed in
            // is not held by the static instance; later calls ignore their argument.
            sSharedPrefs = new AppSettings(context.getApplicationContext());
        }
        return sSharedPrefs;
    }

    /**
     * Usable only after getInstance(Context) has run once in the process; otherwise it throws.
     */
    public static AppSettings getInstance() {
        if (sSharedPrefs == null) {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return sSharedPrefs;
    }

    public void set(String key, String val) {
        doEdit();
        mEditor.putString(key, val);
        doCommit();
    }

    public void set(String key, int val) {
        doEdit();
        mEditor.putInt(key, val);
        doCommit();
    }

    public void set(String key, boolean val) {
        doEdit();
        mEditor.putBoolean(key, val);
        doCommit();
    }

    public void set(String key, float val) {
        doEdit();
        mEditor.putFloat(key, val);
        doCommit();
    }

    /**
     * Stored as String.valueOf, so 2.5 becomes "2.5", which getDouble parses back.
     */
    public void set(String key, double val) {
        doEdit();
        mEditor.putString(key, String.valueOf(val));
        doCommit();
    }

    public void set(String key, long val) {
        doEdit();
        mEditor.putLong(key, val);
        doCommit();
    }

    public String getString(String key, String defaultVal) {
        return mPref.getString(key, defaultVal);
    }

    public String getString(String key) {
        return mPref.getString(key, null);
    }

    public int getInt(String key) {
        return mPref.getInt(key, 0);
    }

    public int getInt(String key, int defaultVal) {
        return mPref.getInt(key, defaultVal);
    }

    public long getLong(String key) {
        return mPref.getLong(key, 0);
    }

    public long getLong(String key, long defaultVal) {
        return mPref.getLong(key, defaultVal);
    }

    public float getFloat(String key) {
        return mPref.getFloat(key, 0);
    }

    public float getFloat(String key, float defaultVal) {
        return mPref.getFloat(key, defaultVal);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    /**
     * The default is turned into a string so a missing key parses back to the default; a stored
     * string that is not a number also yields the default through the catch.
     */
    public double getDouble(String key, double defaultVal) {
        try {
            return Double.valueOf(mPref.getString(key, String.valueOf(defaultVal)));
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return mPref.getBoolean(key, defaultVal);
    }

    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public void remove(String... key) {
        doEdit();
        for (String k : key)
            mEditor.remove(k);
        doCommit();
    }

    public void clear() {
        doEdit();
        mEditor.clear();
        doCommit();
    }

    /**
     * Starts a batch: each set, remove or clear after this only stages changes until commit()
     * writes them in one commit.
     */
    public void edit() {
        mBulkUpdate = true;
        mEditor = mPref.edit();
    }

    public void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    /**
     * Outside a batch, creates an editor when none exists; inside a batch the editor from edit()
     * is used as is.
     */
    private void doEdit() {
        if (!mBulkUpdate && mEditor == null)
            mEditor = mPref.edit();
    }

    /**
     * Commits synchronously and drops the editor so the next write starts a fresh one; inside a
     * batch it does nothing.
     */
    private void doCommit() {
        if (!mBulkUpdate && mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    /**
     * Fills a format pattern with the id, so "item_%d" with 7 gives "item_7".
     */
    public String getKeyFor(String parameterizedKey, int id) {
        return String.format(parameterizedKey, id);
    }

    public boolean isDefaultSet(){
        // False until has_default_set is stored as true, since getBoolean defaults to false for a
        // missing key.
        return getBoolean(Key.HAS_DEFAULT_SET);
    }

    public static class Key {
        public static final String APP_VERSION_CODE = "current_version_code";

        public static final String HAS_DEFAULT_SET = "has_default_set";
        public static final String IS_INIT = "app_init";
        public static final String LANGUAGE = "language";
        public static final String RECITOR = "recitor";
        public static final String LOCAL_AUDIO_PATH = "local_audio_path";
        public static final String IS_PLAYING_ALL = "is_playing_all";
        public static final String IS_REPEAT_ALL = "is_repeat_all";
    }
}

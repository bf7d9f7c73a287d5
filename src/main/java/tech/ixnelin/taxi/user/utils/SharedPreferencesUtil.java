/*
 * Holds one SharedPreferences file in a static instance that CacheManager reads through. init
 * replaces that instance, so getInstance returns null until init has run.
 */
package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app's cached settings (CacheManager). MyApplication calls init
 * before the first getInstance.
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void init(Context context, String prefName, int mode) {
        instance = new SharedPreferencesUtil(context.getSharedPreferences(prefName, mode));
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply makes the new value readable from prefs at once and writes it to disk in the
        // background, so callers never wait on storage.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

package app.session;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Thin wrappers over SharedPreferences. Every write uses apply(), so it is asynchronous, and a
 * read made right after a write on the same instance still sees the new value.
 */
public class PrefsHelper {
    /**
     * Removes every key in the given file.
     */
    public static void clearPrefs(@NonNull SharedPreferences prefs) {
        prefs.edit().clear().apply();
    }

    public static boolean getBooleanPref(@NonNull SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, false);
    }

    public static int getIntPref(@NonNull SharedPreferences prefs, String key) {
        return prefs.getInt(key, 0);
    }

    public static void putIntPref(@NonNull SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLongPref(@NonNull SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putStringPref(@NonNull SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putStringSetPref(@NonNull SharedPreferences prefs, String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public static void putBooleanPref(@NonNull SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}

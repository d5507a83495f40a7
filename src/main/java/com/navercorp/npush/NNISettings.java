package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

import com.navercorp.nni.NNILogger;

/**
 * <pre>
 * NHN Notification Infra setting util
 * </pre>
 */

public class NNISettings {
    static final String PREF_CLASSNAME = "com.navercorp.nni";
    static final String KEY_CLASSNAME = "className";

    /**
     * Cached for the process lifetime after the first read; later calls do not reread preferences.
     */
    private static String intentServiceClassName = null;

    /**
     * get User IntentService by PREF_CLASSNAME
     */
    public static String getIntentServiceClassName(Context context) {
        if (intentServiceClassName == null) {
            SharedPreferences pref = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
            intentServiceClassName = pref.getString(KEY_CLASSNAME, null);
            if (intentServiceClassName == null) {
                // Fallback when nothing is stored, e.g. package "com.example.app" gives
                // "com.example.app.NNIIntentService".
                intentServiceClassName = context.getPackageName() + ".NNIIntentService";
            }
        }

        NNILogger.d("[NNISettings] Get IntentService ClassName : " + intentServiceClassName);

        return intentServiceClassName;
    }

    /**
     * set User IntentService by PREF_CLASSNAME
     */
    public static void setIntentServiceClassName(Context context, String className) {
        SharedPreferences pref = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
        pref.edit().putString(KEY_CLASSNAME, className).commit();

        NNILogger.d("[NNISettings] Set IntentService ClassName : " + className);
    }
}

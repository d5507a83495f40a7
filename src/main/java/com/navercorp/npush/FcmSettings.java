/*
 * Holds the class name of the FCM intent service that broadcasts are routed to. It persists the
 * name in the private SharedPreferences file "com.nhn.android.fcm" and caches it in a static
 * field. Reads try the cache first, then the stored value, then a default built from the app
 * package.
 */
package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

public class FcmSettings {

    private static String intentServiceClassName = null;
    private static final String PREF_CLASSNAME = "com.nhn.android.fcm";
    private static final String KEY_CLASSNAME = "className";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String FCM_SENDER_ID = "fcm_sender_id";
    public static final String FCM_REGISTRATION = "fcm_registration";

    /**
     * set the fcm intent service class name.
     */
    public static void setIntentServiceClassName(Context context, String className) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the cache is updated and the
        // method returns.
        prefs.edit().putString(KEY_CLASSNAME, className).commit();
        FcmSettings.intentServiceClassName = className;
        FcmLogger.d("[FcmSettings] Set IntentService ClassName : " + className);
    }

    /**
     * get the fcm intent service class name.
     */
    public static String getIntentServiceClassName(Context context) {
        // Once cached, later calls never reread preferences; only setIntentServiceClassName
        // changes the value afterwards.
        if (intentServiceClassName == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
            String className = prefs.getString(KEY_CLASSNAME, null);
            if (className == null) {
                // The fallback is the package name plus ".FcmIntentService", so com.example.app
                // gives com.example.app.FcmIntentService. It is cached but not written to
                // preferences.
                className = context.getPackageName() + FcmBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME;
            }
            intentServiceClassName = className;
        }
        FcmLogger.d("[FcmSettings] Get IntentService ClassName : " + intentServiceClassName);
        return intentServiceClassName;
    }
}

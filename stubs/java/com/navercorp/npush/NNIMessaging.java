// Stand-in for the maker's NNI push client messaging API: keeps the values the intent services set
// (service name, target id) in the app's preferences; the keep-alive check has no gateway to ask.
package com.navercorp.npush;

import android.content.Context;

public class NNIMessaging {

    private static final String PREFS = "com.navercorp.nni.messaging";

    public static void setData(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getData(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static class Messaging {

        public static void requestCheckKeepAlive(Context context, String serviceName, String targetId) {
        }
    }
}

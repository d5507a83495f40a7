/*
 * Builds the OS, locale, country and user-agent strings from Build, the default Locale,
 * TelephonyManager and the package manager.
 */
package com.nhn.android.neoid.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Device and app facts sent with the login calls. */
public final class DeviceAppInfo {

    private DeviceAppInfo() {
    }

    public static String getOSString(Context context) {
        return "android-" + Build.VERSION.RELEASE;
    }

    public static String getLocaleLanguageString(Context context) {
        // Locale.toString gives forms such as "en_US".
        return Locale.getDefault().toString();
    }

    /** The mobile country code of the network operator, or "" without one. */
    public static String getMccString(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperator();
        // A network operator string starts with the three-digit country code, so a shorter or
        // missing one gives "".
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static String getUserAgent(Context context) {
        String version = "";
        try {
            // If the lookup fails, version stays "" and the agent ends with a bare "/".
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignore) {
        }
        // Gives, for example, "Android/13 Model/X com.example.app/1.2".
        return "Android/" + Build.VERSION.RELEASE + " Model/" + Build.MODEL + " " + context.getPackageName() + "/" + version;
    }
}

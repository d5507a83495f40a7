package com.igexin.assist.control.st;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.assist.control.AbstractPushManager;

import java.lang.reflect.Method;

import vendor.smartisan.push.PushClient;

public class SmartisanPushManager implements AbstractPushManager {
    private String appId = "";
    public static final String TAG = "Assist_ST";
    public static final String SMARTISAN = "Smartisan".toLowerCase();
    public static final String PLUGIN_VERSION = "1.0.1";
    public static final String SMARTISAN_VERSION = "1.0.0";

    String token = "";

    public SmartisanPushManager(Context context) {
        try {
            Log.d(TAG, "Smartisan plugin init, version = " + PLUGIN_VERSION + " Smartisian sdk version:" + SMARTISAN_VERSION);
            // Throws if the manifest has no meta-data block; the catch then leaves appId as "",
            // and register is still sent with that empty id.
            appId = (String) context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PUSH_APPID");
        } catch (Throwable e) {
        }
    }

    public static boolean checkSTDevice(Context context) {
        try {
            // Only devices whose brand is Smartisan (case-insensitive) and whose system version is
            // at least 7.2.0 get this channel.
            if (!TextUtils.equals(SMARTISAN, Build.BRAND.toLowerCase())) {
                return false;
            }

            // SystemProperties is not public API, so it is reached by reflection; any failure
            // falls through to false.
            Method get = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class);
            get.setAccessible(true);

            // "unknown" is the fallback when the property is missing; it fails the version
            // pattern, so compareVersions gives -2 and the device is not accepted.
            String version = (String) get.invoke(null, "ro.smartisan.version", "unknown");
            Log.d(TAG, "smartisan version:" + version);

            if (compareVersions(version, "7.2.0") >= 0) {
                return true;
            }
        } catch (Throwable e) {
        }

        return false;
    }

    // 比较版本号的大小, 前者大则返回一个正数, 后者大返回一个负数, 相等则返回0, 格式不合法返回-2
    public static int compareVersions(String oldVersion, String newVersion) {
        String[] versionDigits = oldVersion.split("-");
        oldVersion = versionDigits[0].trim();
        newVersion = newVersion.trim();

        // Only the part before the first "-" of the device version is compared, so "7.5.1-beta"
        // compares as "7.5.1"; a string that fails the pattern returns -2, which callers treat as
        // "older".
        if (!oldVersion.matches("([0-9]+)?((\\.[0-9]+)*)?")
                || !newVersion.matches("([0-9]+)?((\\.[0-9]+)*)?"))
            return -2;

        int result = 0;
        String[] oldVersions = oldVersion.split("\\.");
        String[] newVersions = newVersion.split("\\.");
        int oldl = oldVersions.length;
        int newl = newVersions.length;
        int index = oldl > newl ? oldl : newl;
        for (int i = 0; i < index; i++) {
            if (i < oldl && i < newl) {
                // Parts are compared as numbers, not text, so "7.10" ranks above "7.9".
                if (Integer.parseInt(oldVersions[i]) > Integer.parseInt(newVersions[i])) {
                    return 1;
                } else if (Integer.parseInt(oldVersions[i]) < Integer.parseInt(newVersions[i])) {
                    return -1;
                }
            } else if (oldl > newl) {
                for (; i < oldl; i++) {
                    if (Integer.parseInt(oldVersions[i]) > 0) {
                        result = 1;
                    }
                }
                break;
            } else {
                for (; i < newl; i++) {
                    if (Integer.parseInt(newVersions[i]) > 0) {
                        result = -1;
                    }
                }
                break;
            }
        }
        return result;
    }

    @Override
    public String getToken(Context context) {
        // Stays "" until some code outside this class stores a token.
        return token;
    }

    @Override
    public void register(Context context) {
        // The application context is passed so the push client never holds this caller's activity.
        PushClient.getInstance().register(context.getApplicationContext(), appId, null, null, new RegisterCallback(this, context));
    }

    @Override
    public void unregister(Context mContext) {
        PushClient.getInstance().unregister(mContext.getApplicationContext(), new UnregisterCallback(this));
    }

    @Override
    public void turnOnPush(final Context context) {
        if (context != null) {
            PushClient.getInstance().turnOnPush(context, new TurnOnCallback(this));
        }
    }

    @Override
    public void turnOffPush(final Context context) {
        if (context != null) {
            PushClient.getInstance().turnOffPush(context, new TurnOffCallback(this));
        }
    }

    @Override
    public void setSilentTime(Context mContext, int startTime, int endTime) {
    }
}

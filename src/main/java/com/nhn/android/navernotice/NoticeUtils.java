package com.nhn.android.navernotice;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.URLUtil;

import com.nhn.android.searchserviceapi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Static helpers for notice state; all persisted values live in SharedPreferences files opened in
 * private mode (0), and every write uses commit(), which blocks until written.
 */
public class NoticeUtils {
    private static void saveNoticeTime(Context context, String str, long time) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        edit.putLong(str, time);
        edit.commit();
    }

    public static void saveUpdateTime(Context context, long time) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).edit();
        edit.putLong("saved_updatetime", time);
        edit.commit();
    }

    public static void showAlertDialog(String str, Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_confirm), onClickListener);
        AlertDialog create = builder.create();
        try {
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isMarketUrl(String str) {
        return str.startsWith("http://market.android.com/details?") || str.startsWith("http://market.android.com/search?");
    }

    public static void openLink(Context context, String str) {
        Intent intent;
        // The market check decides both the intent shape and the retry path below, so it is
        // computed once and reused.
        boolean isMarket = str.startsWith("market://") || isMarketUrl(str);
        if (isMarket) {
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
        } else if (URLUtil.isHttpUrl(str) || URLUtil.isHttpsUrl(str)) {
            // Plain http and https links open in the in-app browser rather than an external
            // viewer.
            intent = new Intent(context, NaverNoticeBrowser.class);
            intent.setData(Uri.parse(str));
        } else {
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
        }
        if (isMarket) {
            try {
                context.startActivity(intent);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                try {
                    intent.setData(Uri.parse(str));
                    context.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    // a second failure is ignored
                    return;
                }
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e3) {
            // no activity to open the link; ignored
        }
    }

    public static void openNotice(Context context, NaverNoticeData naverNoticeData) {
        // A notice that the app store handled is not also opened as a link.
        if (context == null || naverNoticeData == null || openAppStore(context, naverNoticeData)) {
            return;
        }
        openLink(context, naverNoticeData.getLinkURL());
    }

    public static boolean isAppStoreAvailable(Context context) {
        return false;
    }

    private static boolean openAppStore(Context context, NaverNoticeData naverNoticeData) {
        // isAppStoreAvailable always returns false, so this branch never runs and openNotice
        // always falls back to openLink.
        if (context != null && naverNoticeData != null && "Y".equalsIgnoreCase(naverNoticeData.getAppStoreYN()) && isAppStoreAvailable(context)) {
            try {
                Uri parse = Uri.parse("appstore://store?version=7&action=view&packageName=" + context.getPackageName());
                Intent intent = new Intent();
                intent.setData(parse);
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static void setNoticeFlag(Context context, int i, boolean flag) {
        if (context == null) {
            return;
        }
        // Pruning runs before the write, so the file may briefly hold 20 entries and then gain one
        // more.
        pruneNotices(context);
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        edit.putBoolean(String.valueOf(i), flag);
        edit.commit();
    }

    public static int dpToPx(Context context, float dp) {
        try {
            // 2dp on a 3.0 density display gives 6px; the cast truncates toward zero.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Once 20 or more entries are stored, drops the one with the lowest numeric key.
    private static void pruneNotices(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        Map<String, ?> all = sharedPreferences.getAll();
        // Below 20 entries nothing is removed; at 20 or more exactly one entry goes per call.
        if (all.size() < 20) {
            return;
        }
        int minKey = 0;
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Every key in this file must parse as an int; a non-numeric key throws
            // NumberFormatException out of setNoticeFlag.
            int intValue = Integer.valueOf(entry.getKey()).intValue();
            // A zero value for minKey means "unset", so a real key of 0 is replaced by any later
            // key and is never chosen unless it is the only candidate.
            if (minKey == 0 || minKey > intValue) {
                minKey = intValue;
            }
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(String.valueOf(minKey));
        edit.commit();
        Map<String, ?> remaining = sharedPreferences.getAll();
        remaining.size();
        remaining.size();
    }

    /**
     * Returns 0 on a null or malformed string, and callers treat 0 as "no date". The format uses
     * the device's default time zone.
     */
    private static long parseDateTime(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    private static String joinDateTime(String str, String str2) {
        // Either part missing yields null, which makes parseDateTime return 0.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return null;
        }
        return str + " " + str2;
    }

    public static long getExpsStartMillis(NaverNoticeData naverNoticeData) {
        if (naverNoticeData == null) {
            return 0L;
        }
        return parseDateTime(joinDateTime(naverNoticeData.getExpsStartDate(), naverNoticeData.getExpsStartTime()));
    }

    public static long getExpsEndMillis(NaverNoticeData naverNoticeData) {
        if (naverNoticeData == null) {
            return 0L;
        }
        return parseDateTime(joinDateTime(naverNoticeData.getExpsEndDate(), naverNoticeData.getExpsEndTime()));
    }

    // Defaults to three days before now when nothing has been stored yet.
    public static long getNoticeCountUpdateTime(Context context) {
        long time = context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE).getLong("pref_key_notice_count_update", 0L);
        if (time == 0) {
            // 259200000 ms is 3 days (3 × 24 × 3600 × 1000). The default is stored at once, so
            // later calls return the same value.
            time = Calendar.getInstance().getTime().getTime() - 259200000;
            saveNoticeCountUpdateTime(context, time);
            return time;
        }
        return time;
    }

    public static long getNoticeTime(Context context, String str) {
        long time = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        try {
            // getLong throws ClassCastException when the key holds a Boolean flag; this file mixes
            // both types under numeric keys, hence the catch.
            return sharedPreferences.getLong(str, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    public static NaverNoticeData getSavedUpdate(Context context) {
        if (context != null) {
            try {
                // An empty stored string deserializes to null, so no saved update gives null
                // rather than an exception.
                return (NaverNoticeData) SerializationUtils.deserialize(context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).getString("saved_updateinfo", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static long getSavedUpdateTime(Context context) {
        return context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).getLong("saved_updatetime", 0L);
    }

    public static boolean getNoticeFlag(Context context, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        try {
            // The same key may hold a Long expiry time, which makes getBoolean throw; the catch
            // turns that into false.
            return sharedPreferences.getBoolean(String.valueOf(i), false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void restoreSettings(Bundle bundle) {
        if (bundle != null) {
            // Keys must match saveSettings exactly; a missing key yields null, 0 or false.
            NoticeConfig.serverDomain = bundle.getString("server_domain");
            NoticeConfig.intentHostDomain = bundle.getInt("intent_host_domain");
            NoticeConfig.appName = bundle.getString("app_name");
            NoticeConfig.userAgent = bundle.getString("intent_user_agent");
            NoticeConfig.referer = bundle.getString("intent_referer");
            NoticeConfig.isTest = bundle.getBoolean("is_test");
        }
    }

    public static void saveSettings(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("server_domain", NoticeConfig.serverDomain);
            bundle.putInt("intent_host_domain", NoticeConfig.intentHostDomain);
            bundle.putString("app_name", NoticeConfig.appName);
            bundle.putString("intent_user_agent", NoticeConfig.userAgent);
            bundle.putString("intent_referer", NoticeConfig.referer);
            bundle.putBoolean("is_test", NoticeConfig.isTest);
        }
    }

    public static void saveUpdateInfo(Context context, NaverNoticeData naverNoticeData) {
        try {
            NaverNoticeData savedUpdate = getSavedUpdate(context);
            // A null saved value or a null new value always writes. A null new value serializes to
            // "", which clears the stored update. A non-numeric version throws and skips the save.
            if (savedUpdate == null || naverNoticeData == null || Integer.parseInt(naverNoticeData.getUpdateVersion()) > Integer.parseInt(savedUpdate.getUpdateVersion())) {
                String serialize = SerializationUtils.serialize(naverNoticeData);
                SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).edit();
                edit.putString("saved_updateinfo", serialize);
                edit.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNoticeEnabled(Context context, NaverNoticeData naverNoticeData) {
        return true;
    }

    public static void saveNoticeCountUpdateTime(Context context, long time) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE).edit();
        edit.putLong("pref_key_notice_count_update", time);
        edit.commit();
    }

    public static void setNoticeExpiry(Context context, int i, int days) {
        if (days != -1) {
            Calendar instance = Calendar.getInstance();
            // The expiry is now plus the given number of days.
            instance.add(Calendar.DATE, days);
            saveNoticeTime(context, String.valueOf(i), instance.getTimeInMillis());
            return;
        }
        // -1 is stored as an expiry marker in place of a time.
        saveNoticeTime(context, String.valueOf(i), -1L);
    }

    private static boolean isInRange(long start, long end, long time) {
        // Both ends are inclusive.
        return time >= start && time <= end;
    }

    public static boolean isNoticeActive(NaverNoticeData naverNoticeData) {
        try {
            long time = Calendar.getInstance().getTime().getTime();
            long expsStartMillis = getExpsStartMillis(naverNoticeData);
            long expsEndMillis = getExpsEndMillis(naverNoticeData);
            if (expsStartMillis == 0 || expsEndMillis == 0) {
                return false;
            }
            return isInRange(expsStartMillis, expsEndMillis, time);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNoticeVisible(Context context, NaverNoticeData naverNoticeData, long lastTime) {
        try {
            long time = Calendar.getInstance().getTime().getTime();
            long expsStartMillis = getExpsStartMillis(naverNoticeData);
            long expsEndMillis = getExpsEndMillis(naverNoticeData);
            if (expsStartMillis == 0 || expsEndMillis == 0) {
                return false;
            }
            // Visible only if the window has not ended and the last check came before the window
            // started; lastTime equal to the start hides the notice.
            if (expsEndMillis < time || lastTime >= expsStartMillis) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasNoticeFlag(Context context, int i) {
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).getAll().entrySet()) {
            // Only Boolean values count, so a Long expiry stored under the same key is not a flag.
            if (i == Integer.valueOf(entry.getKey()).intValue() && (entry.getValue() instanceof Boolean)) {
                return true;
            }
        }
        return false;
    }

    private static void removeNoticeFlag(Context context, int i) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        edit.remove(String.valueOf(i));
        edit.commit();
    }

    public static void clearNotice(Context context, int i) {
        if (hasNoticeFlag(context, i)) {
            // A true flag is replaced with a -1 expiry under the same key; a false flag is simply
            // removed.
            if (getNoticeFlag(context, i)) {
                removeNoticeFlag(context, i);
                setNoticeExpiry(context, i, -1);
                return;
            }
            removeNoticeFlag(context, i);
        }
    }
}

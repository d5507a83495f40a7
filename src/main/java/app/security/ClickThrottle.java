/*
 * Groups device checks, a per-key click throttle, a URL query helper and a dp-to-pixel conversion.
 * Only checkThrottle keeps state: a map from key to the last allowed time, shared by all callers.
 */
package app.security;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickThrottle {

    private static Map<String, Long> lastInvokeTimes = new ConcurrentHashMap<String, Long>();

    public static String getManufacturer() {

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {

            return manufacturer.toLowerCase();
        }
        return "unknown";
    }

    /**
     * The reflected class counts only when its class loader has no parent; any reflection failure,
     * including an absent class, returns false.
     */
    public static boolean isHarmonyOs() {
        boolean result = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader loader = buildExClass.getClassLoader();
            System.out.println("classLoader: "+loader);
            if(loader != null && loader.getParent() == null){
                Object osBrand = getOsBrand.invoke(buildExClass);
                result = "harmony".equals(osBrand);
            }
        } catch (Exception e) {
        }

        return result;
    }

    public static boolean isHuaweiDevice() {
        String manufacturer = getManufacturer();
        // Matches substrings of the lower-cased value from getManufacturer, so the "unknown"
        // fallback never matches.
        return manufacturer.contains("oce")
                || manufacturer.contains("huawei")
                || manufacturer.contains("honor");
    }

    /**
     * Returns true when the call should be ignored. The stored time is refreshed only on allowed
     * calls, so the window runs from the last allowed call: with delay 500 and calls at 0, 300 and
     * 600 ms, the results are false, true, false. Entries are never removed.
     */
    public static synchronized boolean checkThrottle(String url, long delay) {
        if (lastInvokeTimes.containsKey(url)) {
            long last = lastInvokeTimes.get(url);
            long val = SystemClock.uptimeMillis() - last;
            if (val > delay) {
                lastInvokeTimes.put(url, SystemClock.uptimeMillis());
                return false;
            } else {
                return true;
            }
        } else {
            lastInvokeTimes.put(url, SystemClock.uptimeMillis());
            return false;
        }
    }

    /**
     * Returns an empty string when the URL is empty or has no titleNo parameter.
     */
    public static String getTitleNo(String url) {
        String titleNo = "";
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String nlt = uri.getQueryParameter("titleNo");
            if (!TextUtils.isEmpty(nlt)) {
                titleNo = nlt;
            }
        }
        return titleNo;
    }


    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.nelo2.android.NeloSendMode;

/**
 * Decides whether NELO2 logs may be sent now, based on send mode and current connectivity.
 */
public class NetworkUtils {

    public static final String[] MOBILE_IFACE_NAMES = {
        "rmnet", "ppp", "pdp", "pnp", "rmnet_sdio", "uwbr", "wimax", "vsnet", "usb", "ccmni", "eth"
    };
    public static final String[] WIFI_IFACE_NAMES = {"wlan", "eth", "tiwlan", "athwlan", "ra"};
    /**
     * Each "flag" is returned when the network is connected. Each "fallback" is returned when it
     * is not, or when the state cannot be read. With true/false these yield the plain connected
     * state.
     */
    private static boolean anyNetworkFlag = true;
    private static boolean anyNetworkFallback = false;
    private static boolean wifiFlag = true;
    private static boolean wifiFallback = false;

    /**
     * SESSION_BASE never sends from here. On Wi-Fi, every other mode sends. Off Wi-Fi, only ALL
     * sends, and only if some network is connected.
     */
    private static boolean shouldSend(
            Context context,
            NeloSendMode sendMode,
            boolean negativeOnAnyNetworkFlag,
            boolean negativeOnAnyNetworkFallback) {
        if (sendMode == NeloSendMode.SESSION_BASE) {
            return false;
        }
        if (!isWifi(context)) {
            if (sendMode == NeloSendMode.ALL) {
                return isAnyNetworkConnected(
                        context, negativeOnAnyNetworkFlag, negativeOnAnyNetworkFallback);
            }
            return false;
        }

        return true;
    }

    private static boolean isAnyNetworkConnected(
            Context context, boolean negativeFlag, boolean negativeFallback) {
        // A missing context or connectivity service counts as not connected.
        if (context == null) {
            android.util.Log.w("[NELO2] NetworkUtils", "isNetworkConnected :  context is null ");
            return negativeFallback;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            android.util.Log.w(
                    "[NELO2] NetworkUtils", "isNetworkConnected :  connectivityManager is null ");
            return negativeFallback;
        }
        // Checks every listed network type; any one connected is enough. Each lookup can return
        // null on devices without that type, hence the separate null checks.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mobDun = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN);
        NetworkInfo mobEn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS);
        NetworkInfo mobHi = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        NetworkInfo mobSuplay = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL);
        NetworkInfo wiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo bluetooth = cm.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
        NetworkInfo ethernet = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        NetworkInfo WiMax = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        NetworkInfo dummy = cm.getNetworkInfo(ConnectivityManager.TYPE_DUMMY);

        if ((mobile != null && mobile.isConnected())
                || (mobDun != null && mobDun.isConnected())
                || (mobEn != null && mobEn.isConnected())
                || (mobHi != null && mobHi.isConnected())
                || (mobSuplay != null && mobSuplay.isConnected())
                || (wiFi != null && wiFi.isConnected())
                || (bluetooth != null && bluetooth.isConnected())
                || (ethernet != null && ethernet.isConnected())
                || (WiMax != null && WiMax.isConnected())
                || (dummy != null && dummy.isConnected())) {
            return negativeFlag;
        }

        return negativeFallback;
    }

    private static boolean isWifiConnected(
            Context context, boolean negativeFlag, boolean negativeFallback) {
        if (context == null) {
            android.util.Log.w("[NELO2] NetworkUtils", "isWIFIConnected :  context is null ");
            return negativeFallback;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            android.util.Log.w(
                    "[NELO2] NetworkUtils", "isWIFIConnected :  connectivityManager is null ");
            return negativeFallback;
        }
        NetworkInfo wiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wiFi != null && wiFi.isConnected()) {
            return negativeFlag;
        }

        return negativeFallback;
    }

    public static boolean canSend(Context context, NeloSendMode mode) {
        return shouldSend(context, mode, anyNetworkFlag, anyNetworkFallback);
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context, wifiFlag, wifiFallback);
    }
}

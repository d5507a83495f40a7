// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package hb;

import android.os.Build;

/** Device facts: slide windows need Honeycomb; "legacy" is a web view older than KitKat's. */
public class DeviceUtils {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isLegacy() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}

// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package fb;

import android.util.Log;

/** The library's event log; written to the device log only. */
public class EventTracker {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

/** URL helpers (scrambled name kept as the app calls it). */
public class f_2 {

    /** Whether the URL asks the phone to call or message (tel:, sms:, mms:), which needs telephony. */
    public static boolean g(String url) {
        if (url == null) {
            return false;
        }
        String u = url.toLowerCase();
        return u.startsWith("tel:") || u.startsWith("sms:") || u.startsWith("mms:");
    }
}

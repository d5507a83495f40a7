// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

import android.app.Activity;

/**
 * A URL plugin handler (scrambled name kept as the app's handlers call it): the host asks each of
 * its handlers in turn whether it claims a URL (d) and lets a claiming one handle it (e); a handler
 * that handles nothing itself (the default e) lets the web view load the URL.
 */
public abstract class j_2 {

    /** The screen that hosts the web view and its handlers. */
    public interface a {
        Activity I0();
    }

    /** The handler's code. */
    public abstract int c();

    /** Whether this handler claims the URL. */
    public abstract boolean d(String url);

    /** Handles a claimed URL; true when the web view must not load it. */
    public boolean e(InAppWebView view, String url, Object extra) {
        return false;
    }
}

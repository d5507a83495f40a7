// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

/** Stops a call that a legacy web view cannot serve. */
public class Fail {

    public static void fail() {
        throw new IllegalStateException("not served by a legacy web view");
    }
}

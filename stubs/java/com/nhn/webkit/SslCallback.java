// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

import android.webkit.SslErrorHandler;

/** The answer to a page's SSL error. */
public class SslCallback {

    private final SslErrorHandler handler;

    public SslCallback(SslErrorHandler handler) {
        this.handler = handler;
    }

    public void cancel() {
        handler.cancel();
    }
}

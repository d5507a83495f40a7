// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

/** A response a host gives in place of the network's. */
public class WebResponse extends WebResourceResponse {

    public WebResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}

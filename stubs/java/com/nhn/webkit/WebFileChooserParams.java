// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

import android.webkit.WebChromeClient;

/** The platform's file-chooser parameters under the library's type (scrambled accessors kept as the app calls them). */
public class WebFileChooserParams {

    private final WebChromeClient.FileChooserParams params;

    public WebFileChooserParams(WebChromeClient.FileChooserParams params) {
        this.params = params;
    }

    /** The accepted MIME types. */
    public String[] a() {
        return params.getAcceptTypes();
    }

    /** Whether the page asks for a capture (camera, camcorder, microphone) rather than a file. */
    public boolean b() {
        return params.isCaptureEnabled();
    }
}

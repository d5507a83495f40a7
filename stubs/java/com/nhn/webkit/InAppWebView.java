// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

import android.content.Context;
import android.webkit.WebView;

/** The library's web view: an Android WebView whose page dialogs (alert, confirm, prompt) the chrome client may show. */
public class InAppWebView extends WebView {

    private boolean jsDialogEnabled = true;

    public InAppWebView(Context context) {
        super(context);
    }

    public boolean isJsDialogEnabled() {
        return jsDialogEnabled;
    }
}

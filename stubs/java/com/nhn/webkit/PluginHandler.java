// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;

/** Takes the URLs of one kind (by its code) before a page loads them. */
public abstract class PluginHandler {

    /** What a plugin is hosted in. */
    public interface PluginHost {
        Activity getHostActivity();
    }

    private final int code;

    protected PluginHandler(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public abstract boolean canHandle(String url);

    public abstract boolean handleUrl(WebViewWrapper web, String url, Object extra);

    public boolean onActivityResult(WebViewWrapper web, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void destroy() {
    }
}

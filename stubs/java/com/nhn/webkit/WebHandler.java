// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The web view's chrome client: picks files for a page's file input through the host activity. */
public class WebHandler extends WebChromeClient {

    private static final int REQUEST_FILE = 0x5f1;

    private final Activity activity;
    private PluginHandler.PluginHost host;
    private ValueCallback<Uri[]> fileCallback;

    public WebHandler(Activity activity) {
        this.activity = activity;
    }

    public void setHost(PluginHandler.PluginHost host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        Activity hostActivity = host != null ? host.getHostActivity() : activity;
        if (hostActivity == null) {
            return false;
        }
        fileCallback = callback;
        hostActivity.startActivityForResult(params.createIntent(), REQUEST_FILE);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            fileCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }
}

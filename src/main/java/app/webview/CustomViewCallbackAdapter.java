package app.webview;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;

import com.nhn.webkit.ChromeClient;

/**
 * Wraps the platform callback so listeners can end full-screen mode through the library interface.
 */
@SuppressLint("NewApi")
public class CustomViewCallbackAdapter implements ChromeClient.OnCustomViewHiddenListener {

    WebChromeClient.CustomViewCallback callback;

    public CustomViewCallbackAdapter(WebChromeClient.CustomViewCallback callback){
        this.callback = callback;
    }

    @Override
    public void onCustomViewHidden() {
        // The callback is not null-checked, so the constructor must receive a non-null one.
        callback.onCustomViewHidden();
    }
}

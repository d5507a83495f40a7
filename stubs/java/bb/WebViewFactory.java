// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package bb;

import android.app.Activity;
import android.content.Context;

import com.nhn.webkit.PluginHandler;
import com.nhn.webkit.WebClient;
import com.nhn.webkit.WebHandler;
import com.nhn.webkit.WebViewUtils;
import com.nhn.webkit.WebViewWrapper;

import cb.WebViewListener;

/** Makes the library's web views and their clients. */
public class WebViewFactory {

    public static WebViewWrapper createWebView(Context context) {
        WebViewUtils.setContext(context);
        return new WebViewWrapper(context);
    }

    public static WebClient createWebClient(WebViewWrapper web, WebViewListener listener) {
        return new WebClient(web, listener);
    }

    public static WebHandler createWebHandler(Activity activity, WebViewWrapper web, PluginHandler.PluginHost host) {
        WebHandler handler = new WebHandler(activity);
        handler.setHost(host);
        return handler;
    }
}

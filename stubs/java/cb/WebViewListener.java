// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package cb;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.nhn.webkit.SslCallback;
import com.nhn.webkit.WebResponse;
import com.nhn.webkit.WebViewWrapper;

/** What a web view's client reports to its host. */
public interface WebViewListener {

    boolean shouldOverrideUrl(WebViewWrapper web, String url);

    void onPageStarted(WebViewWrapper web, String url, Bitmap favicon);

    void onUrlLoad(WebViewWrapper web, String url);

    void onReceivedError(WebViewWrapper web, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebViewWrapper web, SslCallback handler, SslError error);

    WebResponse shouldInterceptRequest(WebViewWrapper web, String url);
}

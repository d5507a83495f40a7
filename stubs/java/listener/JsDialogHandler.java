// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.nhn.webkit.InAppWebView;

/** Takes over a page's script dialogs. */
public interface JsDialogHandler {
    boolean onJsAlert(InAppWebView view, String url, String message, JsResult result);

    boolean onJsBeforeUnload(InAppWebView view, String url, String message, JsResult result);

    boolean onJsConfirm(InAppWebView view, String url, String message, JsResult result);

    boolean onJsPrompt(InAppWebView view, String url, String message, String defaultValue, JsPromptResult result);

    boolean onJsTimeout();
}

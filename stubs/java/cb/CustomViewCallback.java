// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package cb;

/** A full-screen custom view shown for a web page. */
public interface CustomViewCallback {

    boolean isShowing();

    void onHideCustomView();
}

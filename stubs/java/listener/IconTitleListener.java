// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

import android.graphics.Bitmap;

import com.nhn.webkit.InAppWebView;

public interface IconTitleListener {
    void onReceivedIcon(InAppWebView view, Bitmap icon);

    void onReceivedTitle(InAppWebView view, String title);

    void onReceivedTouchIconUrl(InAppWebView view, String url, boolean precomposed);
}

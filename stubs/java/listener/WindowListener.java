// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

import android.os.Message;

import com.nhn.webkit.InAppWebView;

/** Opens and closes the windows a page asks for. */
public interface WindowListener {
    void onCloseWindow(InAppWebView view);

    boolean onCreateWindow(InAppWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);
}

// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

import com.nhn.webkit.InAppWebView;

public interface ProgressListener {
    void onProgressChanged(InAppWebView view, int progress);
}

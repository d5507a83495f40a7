// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package cb;

import android.view.View;

/** Opens an entry (a page or action) named by a key, e.g. after a network retry. */
public interface EntryOpener {

    void open(View view, int which, String entry);
}

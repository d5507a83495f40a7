// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

public class ListUtils {

    /** The callback that ends a full-screen (custom) view. */
    public interface ViewCallback {
        void onCustomViewHidden();
    }
}

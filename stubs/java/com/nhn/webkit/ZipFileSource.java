// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

import android.view.View;

/** A content source that gives the view a web layout shows. */
public interface ZipFileSource {
    View getView();
}

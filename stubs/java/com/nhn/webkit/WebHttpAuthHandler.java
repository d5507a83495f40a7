// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

/** An HTTP authentication request of a page. */
public interface WebHttpAuthHandler {
}

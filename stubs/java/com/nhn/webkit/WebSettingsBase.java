// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

/** Base of the library's web settings. */
public abstract class WebSettingsBase {
}

// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package db;

/** Loads URLs on behalf of a page; no member is called. */
public interface UrlLoader {
}

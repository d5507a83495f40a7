// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package cb;

/** Content callbacks a legacy web view hands to its fragment; none is called here. */
public interface FragmentCallback {
}

// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package chrome;

import listener.CustomViewListener;

/** A full-screen view handler that tells whether it shows a view. */
public interface CustomViewCallback extends CustomViewListener {
    boolean isShowing();
}

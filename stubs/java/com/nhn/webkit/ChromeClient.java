// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** The library's chrome client: gets the host's activity results and the fragment that starts choosers. */
public interface ChromeClient {

    /** Ends the full-screen (custom) view. */
    interface OnCustomViewHiddenListener extends ListUtils.ViewCallback {
    }

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attachFragment(Fragment fragment);
}

// Stand-in for the maker's closed mini web browser library (com.nhn.android.minibrowser), not served by any registry: only the members the app uses (scrambled names kept as the app calls them).
package com.nhn.android.minibrowser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A screen that shows one web page in a fragment; the subclass builds it in x0. */
public abstract class MiniWebBrowser extends FragmentActivity {

    /** The page's address. */
    protected String h;
    /** The fragment that shows the page. */
    protected Fragment i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x0();
    }

    /** Builds the screen: layout, page address and page fragment. */
    protected abstract void x0();
}

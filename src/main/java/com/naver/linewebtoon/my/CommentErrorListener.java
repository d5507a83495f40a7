/*
 * Holds the tab only weakly, so a pending Volley request does not keep a closed tab alive; errors
 * that arrive after the tab is detached or collected are dropped.
 */
package com.naver.linewebtoon.my;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

/** Hands a failed request of the "my comments" tab to the tab, if it is still attached. */
class CommentErrorListener implements Response.ErrorListener {

    private final WeakReference<CommentTabFragment> fragmentRef;

    CommentErrorListener(CommentTabFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommentTabFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.onErrorResponse(error);
        }
    }
}

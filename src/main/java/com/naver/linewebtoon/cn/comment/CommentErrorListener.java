/*
 * Passes Volley errors on to the comment tab through a weak reference. Errors that arrive after
 * the tab was collected or detached are dropped.
 */
package com.naver.linewebtoon.cn.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

/** Hands a failed comment request of the "my comments" tab to the tab, if it is still attached. */
class CommentErrorListener implements Response.ErrorListener {

    private final WeakReference<CommentTabFragmentCN> fragmentRef;

    CommentErrorListener(CommentTabFragmentCN fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommentTabFragmentCN fragment = fragmentRef.get();
        // isAdded keeps the error from reaching a fragment that no longer has an activity.
        if (fragment != null && fragment.isAdded()) {
            fragment.onErrorResponse(error);
        }
    }
}

/*
 * Like the error listener, it holds the tab weakly and ignores answers once the tab is gone; it
 * never reads the response, so any type T fits.
 */
package com.naver.linewebtoon.my;

import com.android.volley.Response;

import java.lang.ref.WeakReference;

/** An answer to a request of the "my comments" tab: hides the tab's progress bar, if it is still attached. */
class CommentResponseListener<T> implements Response.Listener<T> {

    private final WeakReference<CommentTabFragment> fragmentRef;

    CommentResponseListener(CommentTabFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onResponse(T response) {
        CommentTabFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.hideProgress();
        }
    }

}

/*
 * Adapts View.OnClickListener to one ClickCallback shared by many views. Each instance carries a
 * fixed source id, and every click calls the shared callback with that id and the clicked view so
 * it can tell the views apart.
 */
package com.naver.linewebtoon.generated.callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: passes the click on to its binding with the id of the
 * view's callback slot.
 */
public final class ViewCallback implements View.OnClickListener {

    final ClickCallback mListener;
    /**
     * Set once at construction; the same listener can sit behind many instances with different
     * ids.
     */
    final int mSourceId;

    public ViewCallback(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}

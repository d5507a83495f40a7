/*
 * Adds onBind as another entry to the row's bind, so callers can bind through either name.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import app.calrodor.ViewHolderBinder;

/** The viewer row under the name the viewer assistant layer uses; its onBind is the row's bind. */
public class ViewerItemViewHolder<T extends ViewHolderBinder> extends ViewerViewHolder<T> {

    public ViewerItemViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind() {
        // Same as bind(): runs the binder when one is set.
        bind();
    }
}

package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calrodor.ViewHolderBinder;

/**
 * A row of the vertical viewer list. The binder (when set) fills the row on onBind; the click
 * listener is the list's, set by its adapter.
 */
public class ViewerItemViewHolder<T extends ViewHolderBinder> extends RecyclerView.ViewHolder {

    protected T binder;
    protected View.OnClickListener clickListener;

    public ViewerItemViewHolder(View itemView) {
        super(itemView);
    }

    public void setBinder(T binder) {
        this.binder = binder;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressWarnings("unchecked")
    public void onBind() {
        if (binder != null) {
            binder.bind(this);
        }
    }

    public void onViewRecycled() {
    }
}

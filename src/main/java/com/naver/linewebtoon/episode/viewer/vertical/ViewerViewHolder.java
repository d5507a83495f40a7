/*
 * Base holder of every row in the vertical viewer list. It keeps three pieces of per-row state
 * that its owners set after creation: a binder, a click listener and an item listener. bind() runs
 * the binder against the holder, and subclasses add their own steps around that.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calrodor.ViewHolderBinder;

/**
 * A row of the vertical viewer list. The binder (when set) fills the row on bind; the click
 * listener is the list's, set by its adapter; the item listener is told of taps on a footer row.
 */
public class ViewerViewHolder<T extends ViewHolderBinder> extends RecyclerView.ViewHolder {

    /**
     * Null until setBinder is called. While it is null, bind() does nothing.
     */
    protected T binder;
    protected View.OnClickListener clickListener;
    protected ViewerItemListener itemListener;

    public ViewerViewHolder(View itemView) {
        super(itemView);
    }

    public void setBinder(T binder) {
        this.binder = binder;
    }

    public void setItemListener(ViewerItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The binder's type parameter is not tied to this holder's type, hence the raw, unchecked
     * call.
     */
    @SuppressWarnings("unchecked")
    public void bind() {
        if (binder != null) {
            binder.bind(this);
        }
    }

    /**
     * An empty hook that subclasses can override to clear their state when the list recycles the
     * row.
     */
    public void onViewRecycled() {
    }
}

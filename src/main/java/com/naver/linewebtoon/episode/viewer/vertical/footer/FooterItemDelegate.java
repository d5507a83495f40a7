/*
 * Base of the footer rows that are drawn by a delegate. Each subclass gives a layout id to this
 * constructor and fills the row in bind. createViewHolder builds a plain ViewerViewHolder whose
 * binder is the delegate itself, so the holder's bind() comes back to the subclass.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

import app.calrodor.ViewHolderBinder;

/** A footer row of the vertical viewer: its layout, and how it is filled each time it is bound. */
abstract class FooterItemDelegate implements ViewHolderBinder<ViewerViewHolder> {

    protected final Context context;
    private final int layoutId;

    FooterItemDelegate(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * The holder is created raw, hence the unchecked warning being suppressed.
     */
    @SuppressWarnings("unchecked")
    public ViewerViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        ViewerViewHolder holder = new ViewerViewHolder<>(
                LayoutInflater.from(context).inflate(layoutId, parent, false));
        // Without this the holder has no binder and bind() would leave the row empty.
        holder.setBinder(this);
        return holder;
    }
}

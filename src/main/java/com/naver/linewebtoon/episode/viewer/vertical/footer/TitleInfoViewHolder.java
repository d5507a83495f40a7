/*
 * Runs the usual binder step on bind and then passes the row's root view to the item listener,
 * which fills in the title info.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.view.View;

import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The title info row below the images; its item listener fills it when it is bound. */
public class TitleInfoViewHolder extends ViewerViewHolder {

    public TitleInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        // The binder runs first, so the item listener's text is written last.
        super.bind();
        if (itemListener != null) {
            itemListener.onItemBind(itemView);
        }
    }
}

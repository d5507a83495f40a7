/*
 * A holder with no views or binding of its own, used as its own row type.
 */
package com.naver.linewebtoon.episode.viewer.vertical.horror;

import android.view.View;

import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The horror episode's trigger row; the viewer opens the horror effect when it scrolls into view. */
public class HorrorViewHolder extends ViewerViewHolder {

    public HorrorViewHolder(View itemView) {
        super(itemView);
    }
}

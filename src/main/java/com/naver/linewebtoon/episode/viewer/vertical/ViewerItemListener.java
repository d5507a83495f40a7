/*
 * Callback a footer holder gets, handed the row's root view on each bind.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

/** Fills a footer row of the vertical viewer (the title info row) each time it is bound. */
public interface ViewerItemListener {

    void onItemBind(View itemView);
}

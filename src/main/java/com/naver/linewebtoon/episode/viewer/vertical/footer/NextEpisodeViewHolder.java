/*
 * Looks up the next-episode button of its row once, so the code that binds the row can set its
 * click handling.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The last row of the list when the episode has a next one: the button that opens it. */
public class NextEpisodeViewHolder extends ViewerViewHolder {

    public final View nextEpisodeButton;

    public NextEpisodeViewHolder(View itemView) {
        super(itemView);
        nextEpisodeButton = itemView.findViewById(R.id.bt_episode_next);
    }
}

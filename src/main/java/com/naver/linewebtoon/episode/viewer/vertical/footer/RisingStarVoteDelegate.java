/*
 * Shows the rising-star vote text with the episode's title name filled into a string format.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The rising-star vote row of a challenge episode while the vote runs: the title it is for. */
public class RisingStarVoteDelegate extends FooterItemDelegate {

    private final EpisodeViewerData viewerData;

    public RisingStarVoteDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData) {
        super(context, R.layout.viewer_footer_text_row);
        this.viewerData = viewerData;
    }

    /**
     * The layout's root is the TextView, and the title name is read from the viewer data at each
     * bind.
     */
    @Override
    public void bind(ViewerViewHolder holder) {
        ((TextView) holder.itemView).setText(context.getString(R.string.viewer_rising_star_vote,
                viewerData.getTitleName()));
    }
}

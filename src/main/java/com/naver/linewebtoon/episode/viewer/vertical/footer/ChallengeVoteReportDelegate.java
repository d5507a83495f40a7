/*
 * Shows the episode's like count as formatted text in a single-TextView footer row.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** A challenge episode's vote row: how many readers liked the episode. */
public class ChallengeVoteReportDelegate extends FooterItemDelegate {

    private final EpisodeViewerData viewerData;

    public ChallengeVoteReportDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData) {
        super(context, R.layout.viewer_footer_text_row);
        this.viewerData = viewerData;
    }

    /**
     * The layout's root is the TextView, hence the cast of itemView. The count is read from the
     * viewer data at each bind, so it shows the value held at that moment.
     */
    @Override
    public void bind(ViewerViewHolder holder) {
        ((TextView) holder.itemView).setText(context.getString(R.string.viewer_like_count,
                CountFormatter.format(viewerData.getLikeItCount())));
    }
}

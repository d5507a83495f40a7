/*
 * Keeps its own like state and count, seeded from the viewer data at construction. updateLike
 * replaces them, and bind shows them as the row's selected state and formatted count text.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** A fan translation's like row: the like count, selected while the reader likes it. */
public class TransLikeReportDelegate extends FooterItemDelegate {

    private boolean like;
    private int count;

    public TransLikeReportDelegate(Context context, EpisodeViewerData viewerData) {
        super(context, R.layout.viewer_footer_text_row);
        like = viewerData.isLikeIt();
        count = viewerData.getLikeItCount();
    }

    /**
     * This only stores the values. The row shows them at its next bind, so whoever calls this must
     * have the row rebound.
     */
    public void updateLike(boolean like, int count) {
        this.like = like;
        this.count = count;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        TextView row = (TextView) holder.itemView;
        // Selected while the reader likes the episode, so a selector in the layout can style it.
        row.setSelected(like);
        row.setText(context.getString(R.string.viewer_like_count, CountFormatter.format(count)));
    }
}

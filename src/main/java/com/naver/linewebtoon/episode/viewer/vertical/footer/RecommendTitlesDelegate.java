/*
 * Flattens the recommendations into one column of text rows. Each RecommendTitles adds a row for
 * its subject, followed by one row per title name, in array order.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.RecommendTitles;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;
import com.naver.linewebtoon.title.model.WebtoonTitle;

/** The titles recommended after the episode: each recommendation's subject and its titles' names. */
public class RecommendTitlesDelegate extends FooterItemDelegate {

    private final RecommendTitles[] recommendTitles;

    public RecommendTitlesDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData,
                                   RecommendTitles[] recommendTitles) {
        super(context, R.layout.viewer_recommend_titles);
        this.recommendTitles = recommendTitles;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        LinearLayout list = holder.itemView.findViewById(R.id.viewer_recommend_list);
        // Clears the rows of a reused holder's earlier bind before adding new ones.
        list.removeAllViews();
        // Example: two recommendations with 2 and 3 titles give 2 + 5 = 7 rows. An empty array
        // leaves the list empty.
        for (RecommendTitles recommend : recommendTitles) {
            addRow(list, recommend.getSubject());
            // A null title list still gives the subject row.
            if (recommend.getTitleList() != null) {
                for (WebtoonTitle title : recommend.getTitleList()) {
                    addRow(list, title.getTitleName());
                }
            }
        }
    }

    /**
     * Inflated without attaching, then added, so the row takes the list's layout params.
     */
    private void addRow(LinearLayout list, String text) {
        TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.viewer_footer_text_row, list, false);
        row.setText(text);
        list.addView(row);
    }
}

/*
 * Turns its footer row into a link to the webtoon title a challenge title became. The row shows a
 * fixed string, and a tap launches WebtoonViewerActivity for the title number given at
 * construction.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** A challenge title that became a webtoon: the row opens the webtoon's first or last-read episode. */
public class RisingStarPromotedTitleDelegate extends FooterItemDelegate {

    private final int webtoonTitleNo;

    public RisingStarPromotedTitleDelegate(Context context, int webtoonTitleNo) {
        super(context, R.layout.viewer_footer_text_row);
        this.webtoonTitleNo = webtoonTitleNo;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        TextView row = (TextView) holder.itemView;
        row.setText(R.string.viewer_promoted_title);
        // Each bind sets a new listener on the row, which replaces the one left by an earlier bind
        // of a reused holder.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch uses this delegate's context, with ForwardType.VIEWER as the forward
                // type.
                WebtoonViewerActivity.launch(context, webtoonTitleNo, 0, false, ForwardType.VIEWER);
            }
        });
    }
}

/*
 * Looks up the views of the Patreon row once at creation. Its show/hide layouts and its count and
 * amount text views are filled by whoever binds the row.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The author's Patreon row: the become-a-patron button and, when known, patron count and pledges. */
public class PatreonViewHolder extends ViewerViewHolder {

    /**
     * The outer layout of the row.
     */
    public final View patreonLayout;
    /**
     * The layout that holds the patron count and the pledge amount.
     */
    public final View pledgeLayout;
    public final TextView patronCountView;
    public final TextView pledgeAmountView;
    public final View patreonButton;

    public PatreonViewHolder(View itemView) {
        super(itemView);
        patreonLayout = itemView.findViewById(R.id.viewer_patreon_layout);
        pledgeLayout = itemView.findViewById(R.id.viewer_patreon_pledge_layout);
        patronCountView = itemView.findViewById(R.id.viewer_patreon_patron_count);
        pledgeAmountView = itemView.findViewById(R.id.viewer_patreon_pledge_amount);
        patreonButton = itemView.findViewById(R.id.viewer_patreon_button);
    }
}

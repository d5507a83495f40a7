/*
 * Sets a fixed string resource on a single-TextView footer row.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The cheer row of a challenge title (Japan flavor only): asks readers to cheer for the title. */
public class CheerInfoDelegate extends FooterItemDelegate {

    public CheerInfoDelegate(Context context, int titleNo) {
        super(context, R.layout.viewer_footer_text_row);
    }

    /**
     * The text does not depend on the title, so every bind shows the same string.
     */
    @Override
    public void bind(ViewerViewHolder holder) {
        ((TextView) holder.itemView).setText(R.string.viewer_cheer_info);
    }
}

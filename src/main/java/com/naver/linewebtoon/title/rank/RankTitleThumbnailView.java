/*
 * Adds only the two standard view constructors to TitleThumbnailView, so the class can be inflated
 * from layout XML under its own name.
 */
package com.naver.linewebtoon.title.rank;

import android.content.Context;
import android.util.AttributeSet;

import com.naver.linewebtoon.common.widget.TitleThumbnailView;

/**
 * The thumbnail of a row of the rankings list, with the title's status and badge icons.
 */
public class RankTitleThumbnailView extends TitleThumbnailView {

    public RankTitleThumbnailView(Context context) {
        super(context);
    }

    public RankTitleThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

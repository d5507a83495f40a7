/*
 * Adds nothing to GridLayoutManager; each row holds spanCount cells, so 3 gives three columns.
 */
package com.naver.linewebtoon.title.daily;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** Grid layout of the daily title pages. */
public class DailyTitleListManager extends GridLayoutManager {

    public DailyTitleListManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

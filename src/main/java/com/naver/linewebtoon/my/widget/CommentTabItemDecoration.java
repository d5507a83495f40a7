/*
 * Reserves a gap under every row so the list's background shows through as a divider; nothing is
 * drawn, only the offset is set.
 */
package com.naver.linewebtoon.my.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A thin gap under each row of the "my comments" list. */
public class CommentTabItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Density is pixels per dp, so this is one dp rounded to whole pixels: 2.75 gives 3, 1.5
        // gives 2 and 0.75 gives 1.
        outRect.bottom = Math.round(view.getResources().getDisplayMetrics().density);
    }
}

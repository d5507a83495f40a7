package com.naver.linewebtoon.home.find.others;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;

/**
 * Adds a fixed 12dp gap below every item, including the last one.
 */
public class NewUserBenefitListItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset = DensityUtils.dp2px(12f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, bottomOffset);
    }
}

/*
 * Adds the same margin to both sides of every reward item and none above or below, so neighbours
 * sit 15dp apart.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;

/**
 * Spaces the reward images 7.5dp on each side.
 */
public class RewardItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Converted on each call with the view's density; at density 2 that is 15px a side.
        int space = DensityUtils.dpToPx(view.getContext(), 7.5f);
        outRect.set(space, 0, space, 0);
    }
}

package com.naver.linewebtoon.cn.onboarding.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;

/**
 * Per-item horizontal insets for the onboarding grid; a single offsets array is reused across
 * calls, so each call overwrites the previous item's values.
 */
public class BoardingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int[] offsets = new int[2];

    public BoardingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Position 0 gets no inset. For other positions the column is pos % spanCount, e.g. with
     * spanCount 3, pos 4 is column 1. itemCount is not read here.
     */
    private void updateOffsets(int pos, int itemCount) {
        if (pos == 0) {
            offsets[0] = 0;
            offsets[1] = 0;
            return;
        }

        // left and right insets depend on the column of the item
        int index = pos % spanCount;
        // Columns beyond 2 hit no case and keep the previous item's offsets.
        switch (index) {
            case 0:
                offsets[0] = DensityUtils.dpToPx(0f);
                offsets[1] = DensityUtils.dpToPx(18f);
                break;
            case 1:
                offsets[0] = DensityUtils.dpToPx(18f);
                offsets[1] = DensityUtils.dpToPx(0f);
                break;
            case 2:
                offsets[0] = DensityUtils.dpToPx(9f);
                offsets[1] = DensityUtils.dpToPx(9f);
                break;
        }

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        try {
            // getChildAdapterPosition can return NO_POSITION (-1), which falls in no case, and
            // getAdapter() may be null. Either way the offsets from the prior call are used.
            updateOffsets(pos,parent.getAdapter().getItemCount());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only left and right are set; top and bottom are always 0.
        outRect.set(offsets[0], 0, offsets[1], 0);
    }
}

package com.naver.linewebtoon.title.daily;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;

public class NovelItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] offsets = new int[2];
    private final int spanCount;

    public NovelItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Gives horizontal padding by column: pos % 3 == 1 gets 18dp on the left, == 2 gets 9dp on
     * both sides, == 0 gets 18dp on the right. The header at 0 takes the "0" case.
     */
    private void setOffsets(int pos, int count) {
        int offsetPx;
        int type = pos % this.spanCount;
        if(type == 1) {
            offsetPx = DensityUtils.dpToPx(18.0F);
            this.offsets[0] = offsetPx;
            offsetPx = DensityUtils.dpToPx(0.0F);
            this.offsets[1] = offsetPx;
        } else if(type == 2) {
            offsetPx = DensityUtils.dpToPx(9.0F);
            this.offsets[0] = offsetPx;
            offsetPx = DensityUtils.dpToPx(9.0F);
            this.offsets[1] = offsetPx;
        } else if(type == 0) {
            offsetPx = DensityUtils.dpToPx(0.0F);
            this.offsets[0] = offsetPx;
            offsetPx = DensityUtils.dpToPx(18.0F);
            this.offsets[1] = offsetPx;
        }

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When the view is not attached to an adapter position this is -1. Then -1 % 3 is -1, no
        // branch matches, and the offsets from the previous call are reused.
        int pos = parent.getChildAdapterPosition(view);

        try {
            this.setOffsets(pos, parent.getAdapter().getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The offsets are shared fields, so the values are only valid for this call.
        outRect.set(this.offsets[0], 0, this.offsets[1], 0);
    }
}

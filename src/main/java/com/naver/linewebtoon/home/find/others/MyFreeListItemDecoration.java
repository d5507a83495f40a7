package com.naver.linewebtoon.home.find.others;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;

/**
 * Adds right spacing between horizontal items: 9dp normally, 18dp after the last item.
 */
public class MyFreeListItemDecoration extends RecyclerView.ItemDecoration {
    private final int[] offsets = new int[2];
    private int rightOffset;

    public MyFreeListItemDecoration() {

        offsets[0] = DensityUtils.dp2px(9f);
        offsets[1] = DensityUtils.dp2px(18f);
    }

    // The last item gets a wider right offset than the others.
    private void updateOffset(int position, int size) {
        if (position == size - 1) {
            rightOffset = offsets[1];
        } else {
            rightOffset = offsets[0];
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Can be NO_POSITION (-1) for a view being removed, which falls through to the normal
        // offset.
        final int position = parent.getChildAdapterPosition(view);

        // Guards against a null adapter; on failure rightOffset keeps the value from the previous
        // call.
        try {
            updateOffset(position, parent.getAdapter().getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        outRect.set(0, 0, rightOffset, 0);
    }
}

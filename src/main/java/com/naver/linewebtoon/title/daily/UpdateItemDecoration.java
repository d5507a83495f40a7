package com.naver.linewebtoon.title.daily;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppPreferences;

import display.DensityUtils;

/**
 * Column padding for the weekday grid. The header, and outside teen mode the footer, get zero side
 * padding because they span all columns.
 */
public class UpdateItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] offsets = new int[2];
    private final int spanCount;

    public UpdateItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    private void setOffsets(int pos, int count) {


        // In teen mode there is no footer, so the last item is padded like any grid cell. This
        // matches the span lookup in DailyTitleListFragment.
        if (AppPreferences.getInstance().isTeenModel()){
            if (pos==0){
                this.offsets[0] = 0;
                this.offsets[1] = 0;
            }else {
                // The header takes position 0, so cell columns follow pos % 3. For example, pos 1
                // is the left cell, 2 the middle, and 3 the right.
                int type = pos % this.spanCount;

                if (type == 0) {
                    this.offsets[0] = DensityUtils.dpToPx(0f);
                    this.offsets[1] = DensityUtils.dpToPx(18f);
                } else if (type == 1) {

                    this.offsets[0] = DensityUtils.dpToPx(18f);
                    this.offsets[1] = DensityUtils.dpToPx(0f);
                } else if (type == 2) {
                    this.offsets[0] = DensityUtils.dpToPx(9f);
                    this.offsets[1] = DensityUtils.dpToPx(9f);
                }
            }
        }
        else if (pos==0){
            this.offsets[0] = 0;
            this.offsets[1] = 0;
        }else if (pos==count-1){
            this.offsets[0] = 0;
            this.offsets[1] = 0;
        }else{
            int type = pos % this.spanCount;

            if (type == 0) {


                this.offsets[0] = DensityUtils.dpToPx(0f);
                this.offsets[1] = DensityUtils.dpToPx(18f);
            } else if (type == 1) {

                this.offsets[0] = DensityUtils.dpToPx(18f);
                this.offsets[1] = DensityUtils.dpToPx(0f);
            } else if (type == 2) {

                this.offsets[0] = DensityUtils.dpToPx(9f);
                this.offsets[1] = DensityUtils.dpToPx(9f);
            }
        }

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        try {
            // A missing adapter throws here and is only logged, so the offsets from the previous
            // item are used.
            this.setOffsets(pos, parent.getAdapter().getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        outRect.set(this.offsets[0], 0, this.offsets[1], 0);
    }
}

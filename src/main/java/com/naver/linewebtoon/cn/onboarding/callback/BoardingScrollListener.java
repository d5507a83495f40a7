package com.naver.linewebtoon.cn.onboarding.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Toggles RecyclerView clipping once the list has scrolled further than the index image's height.
 */
public class BoardingScrollListener extends RecyclerView.OnScrollListener {
    int totalScrollY;
    int indexHeight;

    private void setClipping(RecyclerView view, boolean fix) {
        view.setClipToPadding(fix);
        view.setClipChildren(fix);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int i, int i1) {
        // totalScrollY is the running sum of vertical deltas since this listener was created;
        // nothing resets it.
        totalScrollY += i1;

        View findView = view.findViewById(R.id.on_boarding_text_item);
        // While the text item is not attached, indexHeight keeps its last value (0 before the
        // first hit).
        if (findView == null) {
            return;
        }
        indexHeight = findView.findViewById(R.id.on_boarding_index_image).getHeight();
        setClipping(view, totalScrollY > indexHeight);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            // When scrolling stops, the clipping is applied again from the last known values.
            setClipping(recyclerView, totalScrollY > indexHeight);
        }
    }
}

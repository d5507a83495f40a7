/*
 * Passes layout to LinearLayoutManager but catches an IndexOutOfBoundsException from
 * onLayoutChildren, logs it and returns, so that layout pass ends instead of crashing. The
 * one-argument constructor keeps the base default orientation.
 */
package com.naver.linewebtoon.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

/**
 * A LinearLayoutManager (vertical unless told otherwise) that survives the inconsistency RecyclerView reports when a list's
 * data changes while it lays out.
 */
public class SafeLinerLayoutManager extends LinearLayoutManager {

    public SafeLinerLayoutManager(Context context) {
        super(context);
    }

    public SafeLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is swallowed; any other exception from layout still
            // propagates.
            Logger.error(e);
        }
    }
}

/*
 * A vertical LinearLayoutManager for the viewer list. The second constructor also takes an
 * orientation and a ratio by which it lays out rows beyond the visible area.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the episode images of the vertical viewer out top to bottom.
 */
public class VerticalViewerLayoutManager extends LinearLayoutManager {

    public VerticalViewerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Left at 0 by the first constructor, so that manager keeps the default extra space.
     */
    private float extraLayoutSpaceRatio;

    /**
     * Lays out extraLayoutSpaceRatio list lengths beyond the visible area, so rows scrolled in
     * quickly (the panorama mission scrolls sideways by gyroscope) are ready.
     */
    public VerticalViewerLayoutManager(Context context, float extraLayoutSpaceRatio, int orientation) {
        super(context, orientation, false);
        this.extraLayoutSpaceRatio = extraLayoutSpaceRatio;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // A ratio of zero or less falls back to LinearLayoutManager's own extra space.
        if (extraLayoutSpaceRatio <= 0) {
            return super.getExtraLayoutSpace(state);
        }
        // The ratio scales the length along the scroll axis. Example: 1.5 on a vertical list 2000
        // px high gives 3000 px; the cast to int drops any fraction.
        return (int) (extraLayoutSpaceRatio * (getOrientation() == HORIZONTAL ? getWidth() : getHeight()));
    }
}

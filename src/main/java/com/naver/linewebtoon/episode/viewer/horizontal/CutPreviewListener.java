/*
 * The map is keyed by cut index. CutMenuController passes the very map it keeps for the episode,
 * which may be empty.
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

import android.util.SparseArray;

/**
 * Told when the per-cut counts of an episode (likes by cut index) were loaded, so the cut list
 * preview and the comment button can show them.
 */
public interface CutPreviewListener {
    void onPreviewUpdated(int episodeNo, SparseArray<Integer> likeItCountList);
}

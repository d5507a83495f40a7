/*
 * Extends the horizontal comment counter. The counter requests comment counts for an episode's cut
 * ids and updates the bound button for the shown cut. Each time it reports counts for an episode,
 * this class passes that episode's like-count map to the preview listener. Like counts live in one
 * map per episode, created empty on first access.
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Button;

import com.naver.linewebtoon.cn.episode.viewer.horizontal.HorizontalCommentCounter;
import com.naver.linewebtoon.episode.viewer.model.CutInfo;

/**
 * The cut viewer's bottom menu: the comment button with the shown cut's comment count (the
 * horizontal comment counter), and the per-cut counts handed to the preview listener once an
 * episode's counts are loaded.
 */
public class CutMenuController extends HorizontalCommentCounter {

    private final SparseArray<SparseArray<Integer>> likeItCounts = new SparseArray<>();
    private CutPreviewListener previewListener;

    public CutMenuController(Context context, int titleNo) {
        super(context, titleNo);
        // The comment count is unused here; the callback serves only as the signal that an
        // episode's counts arrived.
        setCommentCountListener((episodeNo, commentCount) -> {
            if (previewListener != null) {
                previewListener.onPreviewUpdated(episodeNo, getLikeItCounts(episodeNo));
            }
        });
    }

    public void setCommentButton(Button commentButton) {
        bindCommentButton(commentButton);
    }

    public void setPreviewListener(CutPreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    /** Requests the counts of the episode's cuts (by cut id). */
    public void setCutIds(int episodeNo, int[] cutIds) {
        // Results come back later through the listener set in the constructor.
        requestCommentCounts(episodeNo, cutIds);
    }

    /** The shown cut changed: its comment count goes on the button. */
    public void updateCut(int episodeNo, CutInfo cutInfo) {
        updateCommentCount(episodeNo, cutInfo);
    }

    /** Like counts by cut index of the episode; empty until some are known. */
    public SparseArray<Integer> getLikeItCounts(int episodeNo) {
        // Storing the new empty map means every caller for one episode gets the same instance and
        // sees entries added to it later.
        SparseArray<Integer> counts = likeItCounts.get(episodeNo);
        if (counts == null) {
            counts = new SparseArray<>();
            likeItCounts.put(episodeNo, counts);
        }
        return counts;
    }
}

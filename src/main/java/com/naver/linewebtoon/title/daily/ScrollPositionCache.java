/*
 * A static map from page index to a two-int array, shared by every page and never cleared.
 */
package com.naver.linewebtoon.title.daily;

import android.util.SparseArray;

/** Scroll position (first visible item and its offset) of each daily page, kept while the app runs. */
public final class ScrollPositionCache {

    private static final SparseArray<int[]> positions = new SparseArray<>();

    private ScrollPositionCache() {
    }

    public static void save(int page, int position, int offset) {
        // A new save replaces the page's previous pair.
        positions.put(page, new int[]{position, offset});
    }

    public static int getPosition(int page) {
        int[] saved = positions.get(page);
        // A page never saved gives position 0 and offset 0, the top of the list.
        return saved == null ? 0 : saved[0];
    }

    public static int getOffset(int page) {
        int[] saved = positions.get(page);
        return saved == null ? 0 : saved[1];
    }
}

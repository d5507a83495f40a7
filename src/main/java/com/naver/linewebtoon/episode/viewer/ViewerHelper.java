/*
 * Wraps the recent-episode manager's fetch and update calls under several viewer names, and turns
 * its read-position callback into a page or a scroll callback. A viewer first sets one of the two
 * listeners and then calls a load method; the loaded position comes back through that listener.
 * Every save method stores the position through updateReadPosition with 0 as its last argument.
 */
package com.naver.linewebtoon.episode.viewer;

import android.content.Context;

/**
 * The viewers' read-progress store: the recent-episode manager under the names the viewers call,
 * handing the loaded read position to a page listener (cut or image index) or to a scroll
 * callback (scroll offset of the effect viewer).
 */
public class ViewerHelper extends RecentEpisodeManager {

    /** Scrolls the viewer to a saved offset. */
    public interface ScrollCallback {
        void scrollTo(int scroll);
    }

    public ViewerHelper(Context context) {
        super(context);
    }

    public void setPageLoadListener(final PageLoadListener listener) {
        // The position is passed on unchanged, 0 included, and the saved notice is ignored.
        setListener(new RecentEpisodeCallback() {
            @Override
            public void onReadPositionLoaded(int readPosition) {
                listener.onPageLoaded(readPosition);
            }

            @Override
            public void onRecentEpisodeSaved() {
            }
        });
    }

    public void setScrollCallback(final ScrollCallback callback) {
        setListener(new RecentEpisodeCallback() {
            @Override
            public void onReadPositionLoaded(int readPosition) {
                // A position of 0 or less leaves the viewer where it is. For example, 0 skips the
                // scroll, while 1200 scrolls to 1200.
                if (readPosition > 0) {
                    callback.scrollTo(readPosition);
                }
            }

            @Override
            public void onRecentEpisodeSaved() {
            }
        });
    }

    /**
     * The three load methods do the same thing; which listener gets the answer depends only on the
     * setter called before.
     */
    public void loadLastReadPosition(int titleNo, int episodeNo, String titleType) {
        fetchReadPosition(titleNo, episodeNo, titleType);
    }

    public void requestReadPosition(int titleNo, int episodeNo, String titleType) {
        fetchReadPosition(titleNo, episodeNo, titleType);
    }

    public void requestScrollPosition(int titleNo, int episodeNo, String titleType) {
        fetchReadPosition(titleNo, episodeNo, titleType);
    }

    public void saveLastReadPosition(int titleNo, int episodeNo, String titleType, int position) {
        updateReadPosition(titleNo, episodeNo, titleType, position, 0);
    }

    public void saveReadPosition(int titleNo, int episodeNo, String titleType, int position) {
        updateReadPosition(titleNo, episodeNo, titleType, position, 0);
    }

    public void saveScrollPosition(int titleNo, int episodeNo, String titleType, int scrollY) {
        updateReadPosition(titleNo, episodeNo, titleType, scrollY, 0);
    }
}

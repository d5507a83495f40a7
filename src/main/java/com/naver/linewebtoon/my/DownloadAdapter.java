/*
 * Gives OldTabRowAdapter the fragment's current episodes and each row's two texts: the title name,
 * then the episode title. items() reads the field on every call, so a list the loader reassigns
 * shows after the next notify.
 */
package com.naver.linewebtoon.my;

import com.naver.linewebtoon.download.model.DownloadEpisode;

import java.util.List;

/** The rows of the older download tab: one title a row, newest download first; check marks in edit mode. */
class DownloadAdapter extends OldTabRowAdapter<DownloadEpisode> {

    private final DownloadTabFragment fragment;

    DownloadAdapter(DownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    List<DownloadEpisode> items() {
        return fragment.episodes;
    }

    @Override
    CharSequence firstLine(DownloadEpisode episode) {
        return episode.getTitleName();
    }

    @Override
    CharSequence secondLine(DownloadEpisode episode) {
        return episode.getEpisodeTitle();
    }
}

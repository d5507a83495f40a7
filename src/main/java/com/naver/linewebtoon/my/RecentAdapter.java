/*
 * Binds the fragment's recently read episodes to two-line rows: the title name on top, the episode
 * title below. RecentLoadTask fills the fragment's list; this adapter only reads it.
 */
package com.naver.linewebtoon.my;

import android.content.Context;

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.util.List;

/** The rows of the older recent tab: each episode read, with its title; check marks in edit mode. */
class RecentAdapter extends OldTabRowAdapter<RecentEpisode> {

    private final RecentTabFragment fragment;

    RecentAdapter(RecentTabFragment fragment, Context context) {
        this.fragment = fragment;
    }

    @Override
    List<RecentEpisode> items() {
        // Read anew each call, so a list replaced by the fragment shows after the next notify.
        return fragment.episodes;
    }

    @Override
    CharSequence firstLine(RecentEpisode episode) {
        return episode.getTitleName();
    }

    @Override
    CharSequence secondLine(RecentEpisode episode) {
        return episode.getEpisodeTitle();
    }
}

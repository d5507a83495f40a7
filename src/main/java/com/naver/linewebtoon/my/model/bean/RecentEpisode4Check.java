package com.naver.linewebtoon.my.model.bean;

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

/**
 * Wraps a RecentEpisode with the checked state provided by BaseCheckedBean, for selectable lists.
 */
public class RecentEpisode4Check extends BaseCheckedBean<RecentEpisode> {

    public RecentEpisode4Check(RecentEpisode recentEpisode) {
        super(recentEpisode);
    }
}

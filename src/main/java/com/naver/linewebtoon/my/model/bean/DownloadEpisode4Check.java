package com.naver.linewebtoon.my.model.bean;

import com.naver.linewebtoon.download.model.DownloadEpisode;

/**
 * Checkable wrapper for a downloaded episode row.
 */
public class DownloadEpisode4Check extends BaseCheckedBean<DownloadEpisode> {
    public DownloadEpisode4Check(DownloadEpisode element) {
        super(element);
    }
}

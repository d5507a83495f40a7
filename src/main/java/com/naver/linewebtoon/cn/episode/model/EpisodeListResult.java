package com.naver.linewebtoon.cn.episode.model;

import java.util.List;

/**
 * List-level result for one title; the episode rows and the tips are held as separate objects, and
 * either may be null when not set.
 */
public class EpisodeListResult {

    private int titleNo;
    private List<EpisodeItem> episodeList;
    private EpisodeListTips tips;
    private String viewer;
    private int freeEpisodeCount;
    private int lastReadPosition;
    private String restTerminationStatus;
    private boolean hasReadRecord;

    public List<EpisodeItem> getEpisodeList() {
        return episodeList;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    /**
     * A plain int with 0 as its unset value, so 0 alone does not tell "no position" apart from the
     * first position.
     */
    public int getLastReadPosition() {
        return lastReadPosition;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public EpisodeListTips getTips() {
        return tips;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getViewer() {
        return viewer;
    }

    /**
     * Read through hasReadRecord rather than isHasReadRecord, so bean tools may not pair it with
     * setHasReadRecord.
     */
    public boolean hasReadRecord() {
        return hasReadRecord;
    }

    /**
     * Stores the list reference as given, without copying or checking for null.
     */
    public void setEpisodeList(List<EpisodeItem> episodeList) {
        this.episodeList = episodeList;
    }

    public void setFreeEpisodeCount(int freeEpisodeCount) {
        this.freeEpisodeCount = freeEpisodeCount;
    }

    public void setHasReadRecord(boolean hasReadRecord) {
        this.hasReadRecord = hasReadRecord;
    }

    public void setLastReadPosition(int lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setTips(EpisodeListTips tips) {
        this.tips = tips;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }
}

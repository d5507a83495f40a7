package com.naver.linewebtoon.episode.list.model;

import java.util.List;

/**
 * Holder for a list of rising star vote statuses; the list stays null until set.
 */
public class RisingStarVoteStatusList {
    List<RisingStarVoteStatus> list;

    public List<RisingStarVoteStatus> getList() {
        return list;
    }

    public void setList(List<RisingStarVoteStatus> list) {
        this.list = list;
    }
}

package com.naver.linewebtoon.home.model.bean;

import java.util.List;

/**
 * Three ranking tabs from the home response; any list may be null when the server omits it.
 */
public class HomeRankResult {


    private List<HomeEpisodeItem> titleNewRanking;
    private List<HomeEpisodeItem> titleWeeklyRanking;
    private List<HomeEpisodeItem> titleTotalRanking;



    /**
     * These getters return the stored lists, not copies.
     */
    public List<HomeEpisodeItem> getTitleNewRanking() {
        return titleNewRanking;
    }

    public List<HomeEpisodeItem> getTitleTotalRanking() {
        return titleTotalRanking;
    }

    public List<HomeEpisodeItem> getTitleWeeklyRanking() {
        return titleWeeklyRanking;
    }

    public void setTitleNewRanking(List<HomeEpisodeItem> titleNewRanking) {
        this.titleNewRanking = titleNewRanking;
    }

    public void setTitleTotalRanking(List<HomeEpisodeItem> titleTotalRanking) {
        this.titleTotalRanking = titleTotalRanking;
    }

    public void setTitleWeeklyRanking(List<HomeEpisodeItem> titleWeeklyRanking) {
        this.titleWeeklyRanking = titleWeeklyRanking;
    }

    @Override
    public String toString() {
        // Fields are printed in new, weekly, total order, which differs from the getter order.
        return "HomeRankResult{" +
                "titleNewRanking=" + titleNewRanking +
                ", titleWeeklyRanking=" + titleWeeklyRanking +
                ", titleTotalRanking=" + titleTotalRanking +
                '}';
    }
}

package com.naver.linewebtoon.title.rank.model;

import java.util.List;

/**
 * Holds the three title rankings, new, total and weekly, from one response. Any of them may be
 * null if the payload omits it.
 */
public class RankResult {

    private TopRanking titleNewRanking;

    private TopRanking titleTotalRanking;

    private TopRanking titleWeeklyRanking;

    public TopRanking getTitleNewRanking() {
        return titleNewRanking;
    }

    public TopRanking getTitleTotalRanking() {
        return titleTotalRanking;
    }

    public TopRanking getTitleWeeklyRanking() {
        return titleWeeklyRanking;
    }

    public void setTitleNewRanking(TopRanking titleNewRanking) {
        this.titleNewRanking = titleNewRanking;
    }

    public void setTitleTotalRanking(TopRanking titleTotalRanking) {
        this.titleTotalRanking = titleTotalRanking;
    }

    public void setTitleWeeklyRanking(TopRanking titleWeeklyRanking) {
        this.titleWeeklyRanking = titleWeeklyRanking;
    }

    /**
     * One ranking list. count is stored apart from rankList and is never checked against the
     * list's size here.
     */
    public static class TopRanking {

        private int count;

        private List<RankTitle> rankList;

        public int getCount() {
            return count;
        }

        public List<RankTitle> getRankList() {
            return rankList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRankList(List<RankTitle> rankList) {
            this.rankList = rankList;
        }
    }
}

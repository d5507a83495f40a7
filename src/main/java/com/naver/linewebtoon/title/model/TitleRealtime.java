package com.naver.linewebtoon.title.model;

import java.util.List;

/**
 * Realtime mana and star score of a title
 */
public class TitleRealtime {

    private int mana;
    private float starScoreAverage;
    private int titleNo;

    public int getMana() {
        return mana;
    }

    public float getStarScoreAverage() {
        return starScoreAverage;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void setStarScoreAverage(float starScoreAverage) {
        this.starScoreAverage = starScoreAverage;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    /**
     * Response wrapper; the list sits under titleListRealtime, which must be checked for null
     * before use.
     */
    public static class TitleRealTimeResult {
        TitleListRealTime titleListRealtime;

        public TitleListRealTime getTitleListRealtime() {
            return titleListRealtime;
        }

        public void setTitleListRealtime(TitleListRealTime titleListRealtime) {
            this.titleListRealtime = titleListRealtime;
        }

    }

    /**
     * Holds the titles list, which stays null if the response has none.
     */
    public static class TitleListRealTime {

        private List<TitleRealtime> titles;

        public List<TitleRealtime> getTitles() {
            return titles;
        }

        public void setTitles(List<TitleRealtime> titles) {
            this.titles = titles;
        }

    }

}

/*
 * Plain data holders for hot search words. Each entry carries the word plus the title number and
 * link details that a tap may use. ResultWrapper groups the general list and the challenge list of
 * one answer. SearchActivity reads the wrapper's lists and each entry's keyword.
 */
package com.naver.linewebtoon.search.model;

import java.util.List;

/**
 * A hot search word of the search bar: the word shown and what a tap on it opens (a title, or a
 * link with its bar/share flags).
 */
public class HotSearchResult {

    private String keyword;
    /**
     * 0 when unset, the Java default for an int field.
     */
    private int titleNo;
    private String linkUrl;
    private String barDisplayYn;
    private String containShareYn;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBarDisplayYn() {
        return barDisplayYn;
    }

    public void setBarDisplayYn(String barDisplayYn) {
        this.barDisplayYn = barDisplayYn;
    }

    public String getContainShareYn() {
        return containShareYn;
    }

    public void setContainShareYn(String containShareYn) {
        this.containShareYn = containShareYn;
    }

    /** The hot words answer: the words of all titles and those of the challenge league. */
    public static class ResultWrapper {
        /**
         * Only getters: nothing in this class sets these lists, so they stay null unless filled
         * from outside. SearchActivity treats a null general list as having no words.
         */
        private List<HotSearchResult> hotSearchList;
        private List<HotSearchResult> challengeHotSearchList;

        public List<HotSearchResult> getHotSearchList() {
            return hotSearchList;
        }

        public List<HotSearchResult> getChallengeHotSearchList() {
            return challengeHotSearchList;
        }
    }
}

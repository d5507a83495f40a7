package com.naver.linewebtoon.title.challenge.model;

import java.util.List;

/**
 * 챌린지 작품 목록
 */
public class ChallengeTitleListResult {

    private ChallengeTitleList titleList;

    public ChallengeTitleList getTitleList() {
        return titleList;
    }

    public void setTitleList(ChallengeTitleList titleList) {
        this.titleList = titleList;
    }

    /**
     * Mirrors the nested server response shape, so parsing needs this extra wrapper level around
     * the title list.
     */
    public static class ChallengeTitleList {

        /**
         * May be null when the response has no titles; callers should check before iterating.
         */
        private List<ChallengeTabTitle> titles;

        public List<ChallengeTabTitle> getTitles() {
            return titles;
        }

        public void setTitles(List<ChallengeTabTitle> titles) {
            this.titles = titles;
        }
    }
}

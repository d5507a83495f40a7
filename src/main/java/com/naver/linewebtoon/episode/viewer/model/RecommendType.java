package com.naver.linewebtoon.episode.viewer.model;

public enum RecommendType {
    RELATION_TITLE,
    READERS_ENJOY,
    CREATORS_PICK,
    SIMILAR_GENRE,
    LATEST_EPISODE_TITLE_RECOMMEND, // 최신 에피소드 작품 추천
    ;

    /**
     * Any name that does not match, including a different case, gives RELATION_TITLE. A null input
     * throws NullPointerException, which is not caught here.
     */
    public static RecommendType resolve(String recommendType) {
        try {
            return RecommendType.valueOf(recommendType);
        } catch (IllegalArgumentException e) {
            return RELATION_TITLE;
        }
    }
}

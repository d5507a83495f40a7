package com.naver.linewebtoon.episode.viewer.model;

/**
 * 로딩 수명주기
 */
public enum LoadingState {
    /**
     * 로딩 시작
     */
    START,
    /**
     * 로딩 지연
     */
    DELAYED,
    /**
     * 로딩 완료
     */
    FIRST_COMPLETED,
    /**
     * 로딩 종료
     */
    TERMINATE,
    /**
     * These two follow TERMINATE, so code that compares ordinal order must not assume TERMINATE is
     * the last state.
     */
    RESUME,
    PAUSE,
}

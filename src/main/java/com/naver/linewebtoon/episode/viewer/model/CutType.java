package com.naver.linewebtoon.episode.viewer.model;

/**
 * 컷 종류
 * <p/>
 * 1. 일반 등록된 이미지 컷
 * 2. 엔딩 컷
 * 3. 로딩 표시용 컷
 * 4. ppl 컷
 * 5. 허용되지 않은 컷
 */
public enum CutType {
    image,
    end,
    loading,
    ppl,
    /**
     * No factory creates this type, so it is reached only through setType.
     */
    not_allow
}

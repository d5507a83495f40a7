package com.naver.linewebtoon.common.tracking.mat;

/**
 * The constant names are the event identifiers. Renaming one changes which event is reported.
 */
public enum MatCustomEvent {
    // 첫 웹툰 감상
    FIRST_WEBTOON_READ,
    // 관심 다운로드 알림 팝업 호출
    FAVORITE_POPUP_SHOW,
    // 관심 다운로드 등록
    FAVORITE_POPUP_ADD;
}

package com.naver.linewebtoon.title.challenge.home;

/**
 * Lower-case constants; buildIcons only tells medium apart from everything else.
 */
public enum BadgeSize {
    medium,
    large
}

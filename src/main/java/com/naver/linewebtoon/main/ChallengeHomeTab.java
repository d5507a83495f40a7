/*
 * A fixed switch. isEnabled always returns true, so the league pager's first page is always the
 * home page.
 */
package com.naver.linewebtoon.main;

/**
 * Whether the challenge league opens on its local home tab (genre "home", the page
 * title.challenge.home.ChallengeHomeFragment) before the server's genres. On.
 */
final class ChallengeHomeTab {

    private ChallengeHomeTab() {
    }

    static boolean isEnabled() {
        return true;
    }
}

/*
 * BannerSection and ChallengeHomeAdapter call these from tap handlers, passing title numbers or a
 * link with its two display flags.
 */
package com.naver.linewebtoon.title.challenge.home;

/** What the challenge home's sections ask their fragment to open. */
public interface ChallengeHomeListener {

    void onChallengeTitleClick(int titleNo);

    void onEpisodeListClick(int titleNo);

    void onWebUrlClick(String url, boolean applyParams, boolean withActionBar);

    void onRisingStarVoteClick(int titleNo);
}

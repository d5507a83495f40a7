/*
 * Read-only holder for the reply with no setters; check isHasScore before using score.
 */
package com.naver.linewebtoon.episode.list.model;

/**
 * The signed-in user's own star score for a title (api_get_my_star_score); hasScore is false when
 * the user has not rated it.
 */
public class MyStarScore {
	private boolean hasScore;
	private int score;

	public boolean isHasScore() {
		return hasScore;
	}

	public int getScore() {
		return score;
	}
}

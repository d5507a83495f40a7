package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;

public class VoteViewFactory {

	public enum VoteType {
		CHALLENGE, RISING_STAR,
	}

	/**
	 * Returns null for any type without a case, so callers must handle a null controller.
	 */
	public static BaseVoteViewController createController(Activity activity, VoteType type, int titleNo) {
		switch (type) {
			case CHALLENGE:
				return new ChallengeVoteViewController(activity, titleNo);
			case RISING_STAR:
				return new RisingStarVoteViewController(activity, titleNo);
			default:
				return null;
		}
	}
}

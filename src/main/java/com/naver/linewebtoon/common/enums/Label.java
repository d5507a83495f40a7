package com.naver.linewebtoon.common.enums;

import androidx.annotation.StringRes;

import com.naver.linewebtoon.cn.R;

/**
 * Each entry holds the string resource for its navigation label; MORE takes its text from a
 * library's resources.
 */
public enum Label {
	HOME(R.string.home),
	DAILY(R.string.daily),
	NEW_TITLE(R.string.hot_and_new),
	TOP_RATED(R.string.top_rated),
	GENRE(R.string.genres),
	CHALLENGE_LEAGUE(R.string.challenge_league),
	FAN_TRANSLATION(R.string.fan_translation),
	MY(R.string.my_webtoons),
	SETTING(R.string.setting),
	MORE(com.meishu.sdk.R.string.more);

	private final @StringRes
	int mLabelResId;

	Label(@StringRes int labelResId) {
		mLabelResId = labelResId;
	}

	public int getLabelResId() {
		return mLabelResId;
	}
}

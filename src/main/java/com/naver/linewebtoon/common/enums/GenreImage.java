package com.naver.linewebtoon.common.enums;

import androidx.annotation.DrawableRes;

import com.naver.linewebtoon.cn.R;

/**
 * Maps a genre code string to its search icon; DEFAULT is the fallback and must stay last in
 * lookup intent.
 */
public enum GenreImage {
	FILMADAPTATION("FILMADAPTATION", R.drawable.search_film),
	LOVE("LOVE", R.drawable.search_love),
	COMEDY("COMEDY", R.drawable.search_comedy),
	FANTASY("FANTASY", R.drawable.search_fantasy),
	BOY("BOY", R.drawable.search_boy),
	HEALING("HEALING", R.drawable.search_healing),
	SUSPENSE("SUSPENSE", R.drawable.search_suspense),
	ANCIENTCHINESE("ANCIENTCHINESE", R.drawable.search_ancient),
	CAMPUS("CAMPUS", R.drawable.search_campus),
	METROPOLIS("METROPOLIS", R.drawable.search_metropolis),
	INSPIRATIONAL("INSPIRATIONAL", R.drawable.search_inspirational),
	TERMINATION("TERMINATION", R.drawable.search_completed),
	DEFAULT("DEFAULT",R.drawable.search_default);

	private final String code;
	private final int drawable;

	GenreImage(String code, @DrawableRes int drawable) {
		this.code = code;
		this.drawable = drawable;
	}

	/**
	 * Matching is exact and case-sensitive; null, empty or unknown codes fall back to DEFAULT, so
	 * callers always get a drawable.
	 */
	public static GenreImage findByCode(String targetCode) {
		for (GenreImage image : values()) {
			if (image.code.equals(targetCode)) {
				return image;
			}
		}
		return DEFAULT;
	}

	public String getCode() {
		return code;
	}

	public @DrawableRes
	int getDrawable() {
		return drawable;
	}
}

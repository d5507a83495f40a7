package com.naver.linewebtoon.common.enums;

import android.text.TextUtils;

import logging.Logger;

public enum TitleType {
	WEBTOON("w", "webtoon"),
	CHALLENGE("c", "challenge"),
	TRANSLATE("f", "fan_translation");

	private final String prefix;
	private final String path;

	private TitleType(String prefix, String path) {
		this.prefix = prefix;
		this.path = path;
	}

	/**
	 * Matches on the path value, not the name; returns null when nothing matches.
	 */
	public static TitleType findByPath(String path) {
		for (TitleType type : values()) {
			if (TextUtils.equals(type.path, path)) {
				return type;
			}
		}
		return null;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Case-insensitive on the constant name; null or unmatched input is logged and yields WEBTOON
	 * instead of throwing.
	 */
	public static TitleType findTitleType(String titleTypeName) {
		try {
			return TitleType.valueOf(titleTypeName.toUpperCase());
		} catch (Exception e) {
			Logger.error(e);
			return TitleType.WEBTOON;
		}
	}

	/**
	 * Compares against the constant name, so "translate" matches but "fan_translation" does not.
	 */
	public static boolean isTranslatedType(String type) {
		if (TextUtils.isEmpty(type)) {
			return false;
		}
		return TextUtils.equals(TRANSLATE.name(), type.toUpperCase());
	}
}

/*
 * Pairs each server code with a packed ARGB colour int from android.graphics.Color; findByCode
 * scans values() in declaration order and returns the first constant whose code matches.
 */
package com.naver.linewebtoon.cn.recommend.model;

import android.graphics.Color;

/**
 * The colour of a recommended title's text over its picture, by the code the server sends; an
 * unknown code is white.
 */
public enum WebtoonFontColor {
	WHITE(0, Color.WHITE),
	BLACK(1, Color.BLACK);

	private final int code;
	private final int color;

	WebtoonFontColor(int code, int color) {
		this.code = code;
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public static WebtoonFontColor findByCode(int code) {
		for (WebtoonFontColor value : values()) {
			if (value.code == code) {
				return value;
			}
		}
		return WHITE;
	}
}

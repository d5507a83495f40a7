package com.naver.linewebtoon.download.model;

import java.util.HashMap;

/**
 * 모션툰 asset 의 이미지 파일 이름 목록
 */
public class MotionToonImage {

	/**
	 * The map is filled from the "image" key of "assets".
	 */
	public static class Asserts {
		public HashMap<String, String> image;
	}

	public Asserts assets;
}

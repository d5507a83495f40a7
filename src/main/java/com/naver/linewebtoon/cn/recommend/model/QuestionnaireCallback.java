package com.naver.linewebtoon.cn.recommend.model;

import java.util.Map;

public interface QuestionnaireCallback {

	/**
	 * Genre choices arrive as a string map; gender and age each arrive as a code with its value.
	 */
	void saveGenre(Map<String, String> genre);

	void saveGender(String code, String value);

	void saveAge(String code, String value);
}

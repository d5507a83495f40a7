package com.naver.linewebtoon.episode.viewer;

/**
 * Categories a reader can choose when reporting a fan translation; the name is sent in the report
 * URL.
 */
public enum TranslationReportType {
	ERROR,
	DISABLE,
	CORRECTION,
	NONE;
}

package com.naver.linewebtoon.cn.episode.viewer.effect.meet.share;

/**
 * Holds no constants and cannot be instantiated.
 */
public enum TitleMeetShareMessage {
	;
}

package com.naver.linewebtoon.setting.model;

/**
 * Declares no constants, so no value of this type can exist other than null.
 */
public enum VerificationState {
	;
}

package com.naver.linewebtoon.common.gak;

/**
 * Wraps the cause only, so the message and stack trace come from the throwable passed in.
 */
public class LogBuildException extends Exception {

	public LogBuildException(Throwable throwable) {
		super(throwable);
	}

}

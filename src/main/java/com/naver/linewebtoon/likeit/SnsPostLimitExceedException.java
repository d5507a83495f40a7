package com.naver.linewebtoon.likeit;

/**
 * Checked exception with no fields or message; callers distinguish it only by type.
 */
public class SnsPostLimitExceedException extends Exception {
}

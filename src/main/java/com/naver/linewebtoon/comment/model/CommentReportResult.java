package com.naver.linewebtoon.comment.model;

/**
 * Carries no fields, so only the success of the call matters.
 */
public class CommentReportResult {
}

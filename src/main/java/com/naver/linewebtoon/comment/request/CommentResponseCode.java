/*
 * Maps the code string of a comment API answer onto the few codes the app treats specially.
 * Anything else becomes UNKNOWN.
 */
package com.naver.linewebtoon.comment.request;

/**
 * Comment API answer codes that get a message of their own; the server names them in its code
 * field. Any other code is UNKNOWN (its message is shown as the server gave it).
 */
public enum CommentResponseCode {

    COMMENT_ALREADY_LIKE,
    COMMENT_UNABLE_LIKE,
    COMMENT_ALREADY_DISLIKE,
    COMMENT_UNABLE_DISLIKE,
    UNKNOWN;

    public static CommentResponseCode findCode(String code) {
        // The match is exact and case-sensitive. For example, "COMMENT_ALREADY_LIKE" matches its
        // constant, but "comment_already_like" and null both fall through to UNKNOWN.
        for (CommentResponseCode value : values()) {
            if (value.name().equals(code)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}

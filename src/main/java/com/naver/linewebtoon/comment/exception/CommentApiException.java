/*
 * A checked exception, so callers must catch or declare it. The code is kept apart from the
 * message, which goes to Exception's own message.
 */
package com.naver.linewebtoon.comment.exception;

/**
 * A comment API answer whose result code is not success; the code is kept as text.
 */
public class CommentApiException extends Exception {

    private final String code;

    public CommentApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Lets error handling tell a missing title apart from other failures by type.
 */
package com.naver.linewebtoon.common.network;

/** The server has no such title (API code NO_TITLE). */
public class ContentNotFoundException extends Exception {

    public ContentNotFoundException(String message) {
        super(message);
    }
}

/*
 * Null becomes "", so the result can be set on a view directly. trim strips control characters and
 * spaces at both ends but keeps line breaks inside the text.
 */
package com.naver.linewebtoon.common.util;

/** A comment's text as shown: without the blanks around it, empty when there is none. */
public class ContentFormatter {

    public static String format(String contents) {
        return contents == null ? "" : contents.trim();
    }
}

/*
 * Builds one DateFormatter for the given context and locale and reuses it for every call.
 */
package com.naver.linewebtoon.comment;

import android.content.Context;

import java.util.Locale;

import formatter.DateFormatter;

/** A comment's time (the server's GMT milliseconds, as text) as a date; other text is shown as it is. */
public class CommentDateFormatter {

    private final DateFormatter dateFormatter;

    public CommentDateFormatter(Context context, Locale locale) {
        dateFormatter = new DateFormatter(context, locale);
    }

    public String format(String modTimeGmt) {
        // Null gives empty text, so a TextView is never handed null.
        if (modTimeGmt == null) {
            return "";
        }
        try {
            // trim allows spaces around the digits, so " 1500000000000 " still parses as a long.
            return dateFormatter.format(Long.parseLong(modTimeGmt.trim()));
        } catch (NumberFormatException e) {
            return modTimeGmt;
        }
    }
}

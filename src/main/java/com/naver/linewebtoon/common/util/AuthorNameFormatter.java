/*
 * Keeps the first occurrence of each name in argument order. For example, format("A", "", "A",
 * "B") gives "A / B", and an artist who is also the writer is shown only once. With no non-empty
 * names, the result is "".
 */
package com.naver.linewebtoon.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Names as shown under a title: the given names that are not empty, each once, joined by " / ".
 */
public final class AuthorNameFormatter {

    private AuthorNameFormatter() {
    }

    public static String format(String... names) {
        List<String> shown = new ArrayList<>();
        for (String name : names) {
            // TextUtils.isEmpty treats null and "" alike. contains compares with equals, so names
            // differing only in case are both kept.
            if (!TextUtils.isEmpty(name) && !shown.contains(name)) {
                shown.add(name);
            }
        }
        return TextUtils.join(" / ", shown);
    }

    public static String formatAuthorNames(String pictureAuthor, String writingAuthor) {
        // Alias of format for two names; formatAuthorName below does the same.
        return format(pictureAuthor, writingAuthor);
    }

    public static String formatAuthorName(String pictureAuthor, String writingAuthor) {
        return format(pictureAuthor, writingAuthor);
    }
}

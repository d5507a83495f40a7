/*
 * Gathers display helpers for a title's details. Author names go through AuthorNameFormatter, so
 * empty and repeated names drop out the same way there.
 */
package com.naver.linewebtoon.common.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.naver.linewebtoon.common.enums.WeekDay;

/** Title facts as shown: the authors' names and the update days. */
public final class DisplayFormatter {

    private DisplayFormatter() {
    }

    public static String formatAuthorName(String pictureAuthor, String writingAuthor) {
        return AuthorNameFormatter.formatAuthorName(pictureAuthor, writingAuthor);
    }

    /** The update days (English weekday names) as day names, separated by spaces. */
    public static String formatWeekday(Resources resources, String[] weekdays) {
        // A title with no update days shows as an empty string rather than failing.
        if (weekdays == null) {
            return "";
        }
        return TextUtils.join(" ", WeekDay.resolveWeekday(weekdays));
    }
}

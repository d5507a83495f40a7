package com.naver.linewebtoon.common.util;

import java.util.List;

/** A text from the server as shown: see ContentFormatter. */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String formatText(String text) {
        return ContentFormatter.format(text);
    }

    /** Turns one item into its text. */
    public interface Formatter<T> {
        String format(T item);
    }

    /** The items' texts, each formatted, with the separator between them. */
    public static <T> String join(String separator, List<T> items, Formatter<T> formatter) {
        StringBuilder sb = new StringBuilder();
        for (T item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(formatter.format(item));
        }
        return sb.toString();
    }
}

package com.naver.linewebtoon.common.util;

/** A text from the server as shown: see ContentFormatter. */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String formatText(String text) {
        return ContentFormatter.format(text);
    }
}

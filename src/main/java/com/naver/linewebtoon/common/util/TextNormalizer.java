package com.naver.linewebtoon.common.util;

/** Makes a text fit for a statistics field: no null, no surrounding blanks. */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}

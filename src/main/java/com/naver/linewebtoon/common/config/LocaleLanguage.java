/*
 * Pairs each content language code with the string resource that names it. findByLocale gives back
 * null, not a default, when the code is unknown.
 */
package com.naver.linewebtoon.common.config;

import com.naver.linewebtoon.cn.R;

/** The content languages by locale code, each with its display name. */
public enum LocaleLanguage {
    ZH_HANS("zh-hans", R.string.language_zh_hans),
    ZH_HANT("zh-hant", R.string.language_zh_hant),
    EN("en", R.string.language_en),
    TH("th", R.string.language_th),
    ID("id", R.string.language_id),
    JA("ja", R.string.language_ja);

    /**
     * Compared ignoring case against the lookup argument.
     */
    private final String locale;
    private final int languageResId;

    LocaleLanguage(String locale, int languageResId) {
        this.locale = locale;
        this.languageResId = languageResId;
    }

    public int getLanguageResId() {
        return languageResId;
    }

    /** The language of the given code (case ignored), or null. */
    public static LocaleLanguage findByLocale(String locale) {
        // A null or unknown code gives null, unlike ContentLanguage, so callers must check for it.
        // For example, "EN" finds EN.
        for (LocaleLanguage language : values()) {
            if (language.locale.equalsIgnoreCase(locale)) {
                return language;
            }
        }
        return null;
    }
}

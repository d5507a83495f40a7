/*
 * Lists the content languages, each pairing the code that is stored and sent with the Locale used
 * for display. findLanguage turns a stored code back into a constant and falls back to ZH_HANS.
 * getLanguageNames builds display labels in enum order, so a picker index matches the index into
 * values().
 */
package com.naver.linewebtoon.common.config;

import android.content.Context;

import java.util.Locale;

/**
 * The languages content is served in; the code (getLanguage) is what the preferences store and
 * the server receives.
 */
public enum ContentLanguage {
    ZH_HANS("zh-hans", Locale.SIMPLIFIED_CHINESE),
    ZH_HANT("zh-hant", Locale.TRADITIONAL_CHINESE),
    EN("en", Locale.ENGLISH),
    TH("th", new Locale("th")),
    /**
     * The Locale is built from "in", while the code stored and sent is "id".
     */
    ID("id", new Locale("in")),
    JA("ja", Locale.JAPANESE);

    private final String language;
    private final Locale locale;

    ContentLanguage(String language, Locale locale) {
        this.language = language;
        this.locale = locale;
    }

    public String getLanguage() {
        return language;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * The language with the given code (case ignored); an unknown or null code gives ZH_HANS.
     */
    public static ContentLanguage findLanguage(String language) {
        // The comparison ignores case. For example, "ZH-HANT" matches ZH_HANT. A null argument
        // never matches because equalsIgnoreCase(null) is false, so it reaches the ZH_HANS
        // fallback.
        for (ContentLanguage contentLanguage : values()) {
            if (contentLanguage.language.equalsIgnoreCase(language)) {
                return contentLanguage;
            }
        }
        return ZH_HANS;
    }

    /**
     * Each language's name written in that language, in enum order.
     */
    public static String[] getLanguageNames(Context context) {
        ContentLanguage[] all = values();
        // Has one entry per constant, so names[i] labels values()[i].
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            // Each name is rendered in its own locale, so the label for JA comes out in Japanese
            // whatever the device language is.
            names[i] = all[i].locale.getDisplayName(all[i].locale);
        }
        return names;
    }
}

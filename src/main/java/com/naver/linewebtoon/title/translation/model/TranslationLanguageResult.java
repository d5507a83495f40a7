package com.naver.linewebtoon.title.translation.model;

import java.util.List;

/**
 * JSON wrapper holding the list of translation languages. The list is null when the key is absent.
 */
public class TranslationLanguageResult {

    private List<TranslationLanguage> languages;

    public List<TranslationLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(List<TranslationLanguage> languages) {
        this.languages = languages;
    }
}

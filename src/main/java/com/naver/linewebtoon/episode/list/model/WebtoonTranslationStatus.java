package com.naver.linewebtoon.episode.list.model;

import java.util.List;

/**
 * 翻译页 - 章节语言
 */
public class WebtoonTranslationStatus {
    /**
     * Languages available for a translated episode; null until set.
     */
    private List<TranslatedLanguageInfo> languageList;

    public List<TranslatedLanguageInfo> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<TranslatedLanguageInfo> languageList) {
        this.languageList = languageList;
    }
}

/*
 * getTranslators hands back the stored list itself, which stays null until the field is filled.
 */
package com.naver.linewebtoon.episode.viewer.model;

import com.naver.linewebtoon.title.translation.model.Translator;

import java.util.List;

/** The official translators of a translated episode, as the translators API answers. */
public class TranslatorListResult {

    private List<Translator> translators;

    public List<Translator> getTranslators() {
        return translators;
    }
}

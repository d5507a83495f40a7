/*
 * Turns a Translator into the text the footer shows for it, which is the translator's nickname.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import com.naver.linewebtoon.common.util.TextFormatter;
import com.naver.linewebtoon.title.translation.model.Translator;

/** A translator as the footer names it. */
class TranslatorNameFormatter implements TextFormatter.Formatter<Translator> {

    private final EffectViewerFooterFragment fragment;

    TranslatorNameFormatter(EffectViewerFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String format(Translator translator) {
        // The nickname is returned as it is, with no fallback when it is null or empty.
        return translator.getNickName();
    }
}

/*
 * Read-only reply item with getters only; the language code and the team version together pick one
 * translation, just as TranslatedEpisodeListActivity takes both to open it.
 */
package com.naver.linewebtoon.episode.list.model;

/** One language a title is fan-translated into: its code, the translating team's version and how many episodes it has. */
public class TranslatedLanguageInfo {

    private String languageCode;
    private int teamVersion;
    private int translatedEpisodeCount;

    public String getLanguageCode() {
        return languageCode;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public int getTranslatedEpisodeCount() {
        return translatedEpisodeCount;
    }
}

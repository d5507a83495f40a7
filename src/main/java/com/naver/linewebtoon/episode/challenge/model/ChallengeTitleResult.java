package com.naver.linewebtoon.episode.challenge.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;

/**
 * Response model for a challenge title request, holding the title and, when present, the author's
 * Patreon data.
 */
public class ChallengeTitleResult {

    private ChallengeTitle titleInfo;

    /**
     * The JSON key is "challengeAuthorPatreon", not the field name, so renaming the field does not
     * change the mapping.
     */
    @JsonProperty("challengeAuthorPatreon")
    private PatreonAuthorInfo patreonAuthorInfo;

    public PatreonAuthorInfo getPatreonAuthorInfo() {
        return patreonAuthorInfo;
    }

    public ChallengeTitle getTitleInfo() {
        return titleInfo;
    }

    public void setPatreonAuthorInfo(PatreonAuthorInfo patreonAuthorInfo) {
        this.patreonAuthorInfo = patreonAuthorInfo;
    }

    public void setTitleInfo(ChallengeTitle titleInfo) {
        this.titleInfo = titleInfo;
    }
}

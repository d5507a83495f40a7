package com.naver.linewebtoon.title.genre.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.linewebtoon.title.challenge.model.ChallengeGenre;

import java.util.ArrayList;

/**
 * Response wrapper whose genre list arrives nested one level down; the inner list is read from the
 * JSON key "challengeGenres" rather than the field name.
 */
public class ChallengeGenreResult {
    private ChallengeGenreList genreList;

    public ChallengeGenreList getGenreList() {
        return genreList;
    }

    public void setGenreList(ChallengeGenreList genreList) {
        this.genreList = genreList;
    }

    public static class ChallengeGenreList {
        /**
         * Jackson maps "challengeGenres" here; left null when the key is absent, so callers must
         * check before iterating.
         */
        @JsonProperty("challengeGenres") @com.google.gson.annotations.SerializedName("challengeGenres") private ArrayList<ChallengeGenre> genres;

        public ArrayList<ChallengeGenre> getGenres() {
            return genres;
        }

        public void setGenres(ArrayList<ChallengeGenre> genres) {
            this.genres = genres;
        }
    }
}

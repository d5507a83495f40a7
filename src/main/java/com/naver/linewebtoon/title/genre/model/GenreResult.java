/*
 * Maps the genre list response, whose genres sit one level down in the nested GenreList, so
 * readers call getGenreList().getGenres().
 */
package com.naver.linewebtoon.title.genre.model;

import java.util.List;

/** The genre list answer: {"genreList": {"genres": [...]}}. */
public class GenreResult {

    private GenreList genreList;

    public GenreList getGenreList() {
        return genreList;
    }

    public void setGenreList(GenreList genreList) {
        this.genreList = genreList;
    }

    /**
     * Static, so the parser can build it without an enclosing GenreResult.
     */
    public static class GenreList {
        private List<Genre> genres;

        public List<Genre> getGenres() {
            return genres;
        }

        public void setGenres(List<Genre> genres) {
            this.genres = genres;
        }
    }
}

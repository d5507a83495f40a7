/*
 * Maps one genre of one title to an OrmLite row, so a title with several genres has several rows.
 * GenreListRepoImpl joins it with the Title table by genre code.
 */
package com.naver.linewebtoon.title.genre.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.title.model.WebtoonTitle;

/** One row of a title's genres (table "GenreTitle"), joined with the Title table by the genre lists. */
@DatabaseTable(tableName = "GenreTitle")
public class GenreTitle {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String genre;
    /**
     * foreignAutoRefresh loads the whole WebtoonTitle when the row is read, so getTitle() returns
     * filled fields.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private WebtoonTitle title;

    public GenreTitle() {
    }

    public GenreTitle(String genre, WebtoonTitle title) {
        this.genre = genre;
        this.title = title;
    }

    public String getGenre() {
        return genre;
    }

    public WebtoonTitle getTitle() {
        return title;
    }
}

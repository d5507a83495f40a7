package com.naver.linewebtoon.common.preference.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * One row per genre code, since the genre code is the primary key; language is stored but is not
 * part of the key.
 */
@DatabaseTable
public class GenreStat {
    public static final String COLUMN_READ_COUNT = "readCount";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_GENRE_CODE = "genreCode";
    public static final String COLUMN_READ_DATE = "readDate";
    @DatabaseField(columnName = COLUMN_GENRE_CODE, id = true)
    private String genreCode;

    @DatabaseField(columnName = COLUMN_LANGUAGE)
    private String language;

    @DatabaseField(columnName = COLUMN_READ_COUNT)
    private long readCount;

    /**
     * Stored as text with microseconds, so the column sorts and compares as a string in date
     * order.
     */
    @DatabaseField(columnName = COLUMN_READ_DATE, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss.SSSSSS")
    private Date lastReadDate;

    /**
     * Plain increment with no bound check; the caller must persist the row afterwards for the
     * count to stick.
     */
    public void addCount() {
        readCount++;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public String getLanguage() {
        return language;
    }

    public Date getLastReadDate() {
        return lastReadDate;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastReadDate(Date lastReadDate) {
        this.lastReadDate = lastReadDate;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }
}

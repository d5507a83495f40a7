/*
 * Reads the local Genre table through OrmLite and returns it either as a list or as a map keyed by
 * genre code. The map keeps the list's order.
 */
package com.naver.linewebtoon.cn.cardhome;

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * Reads the genres stored in the local Genre table, in their display order (index); a failed read
 * gives an empty result.
 */
public class GenreLoader {

    private final OrmLiteOpenHelper helper;

    public GenreLoader(OrmLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<Genre> loadGenres() {
        try {
            // Ascending on the index column gives the display order.
            return helper.getGenreDao().queryBuilder().orderBy("index", true).query();
        } catch (SQLException e) {
            Logger.error(e);
            // The failure is logged and an empty list returned, never null, so getGenreMap and
            // other callers need no null check.
            return new ArrayList<>();
        }
    }

    public Map<String, Genre> getGenreMap() {
        // LinkedHashMap keeps index order. If two genres share a code, the later one replaces the
        // value but the key keeps its first position.
        Map<String, Genre> map = new LinkedHashMap<>();
        for (Genre genre : loadGenres()) {
            map.put(genre.getCode(), genre);
        }
        return map;
    }
}

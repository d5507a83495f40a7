/*
 * One shared instance turns every row of the Genre table into a map keyed by each genre's code.
 * Nothing is cached, so every call queries the table again.
 */
package genre;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * The genres stored in the Genre table, by code.
 */
public class GenreManager {

    private static final GenreManager instance = new GenreManager();

    public static GenreManager getInstance() {
        return instance;
    }

    /**
     * Reads the Genre table each call; an empty map when it can't be read.
     */
    public Map<String, Genre> getGenreMap() {
        Map<String, Genre> genreMap = new HashMap<>();
        // Each getHelper is paired with the releaseHelper in finally, so the helper's use count
        // stays balanced even when the query fails.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            for (Genre genre : helper.getGenreDao().queryForAll()) {
                // When two genres share a code, only the one the query returns later is kept.
                genreMap.put(genre.getCode(), genre);
            }
        } catch (SQLException e) {
            Logger.warn(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return genreMap;
    }
}

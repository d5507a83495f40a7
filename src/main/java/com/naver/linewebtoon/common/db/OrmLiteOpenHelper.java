package com.naver.linewebtoon.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.model.Asset;
import com.naver.linewebtoon.common.preference.model.GenreStat;
import com.naver.linewebtoon.common.push.local.model.LocalPushHistory;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode;
import com.naver.linewebtoon.title.daily.model.DayTitle;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.genre.model.GenreTitle;
import com.naver.linewebtoon.title.model.AgeGradeTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import app.session.AppPreferences;
import logging.Logger;

public class OrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {

    public static final  String DB_NAME            = "linewebtoon.db";
    /**
     * Raising this value triggers onUpgrade on existing installs. It must match the last VERSION_
     * step below.
     */
    public static final  int    VERSION            = 38;
    /**
     * Date pattern with six fractional-second digits, for example "2020-01-02 03:04:05.123456".
     */
    public static final  String DATE_STRING_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS";
    private static final String TAG                = OrmLiteOpenHelper.class.getName();
    private static final int    VERSION_2          = 2;
    private static final int    VERSION_3          = 3;
    private static final int    VERSION_4          = 4;
    private static final int    VERSION_5          = 5;
    private static final int    VERSION_6          = 6;
    private static final int    VERSION_7          = 7;
    private static final int    VERSION_8          = 8;
    private static final int    VERSION_9          = 9;
    private static final int    VERSION_10         = 10;
    private static final int    VERSION_11         = 11;
    private static final int    VERSION_12         = 12;
    private static final int    VERSION_13         = 13;
    private static final int    VERSION_14         = 14;
    private static final int    VERSION_15         = 15;
    private static final int    VERSION_16         = 16;
    private static final int    VERSION_17         = 17;
    private static final int    VERSION_18         = 18;
    private static final int    VERSION_19         = 19;
    private static final int    VERSION_20         = 20;
    private static final int    VERSION_21         = 21;
    private static final int    VERSION_22         = 22;
    private static final int    VERSION_23         = 23;
    private static final int    VERSION_24         = 24;
    private static final int    VERSION_25         = 25;
    private static final int    VERSION_26         = 26;
    private static final int    VERSION_27         = 27;
    private static final int    VERSION_28         = 28;
    private static final int    VERSION_29         = 29;
    private static final int    VERSION_30         = 30;
    private static final int    VERSION_31         = 31;
    private static final int    VERSION_32         = 32;
    private static final int    VERSION_33         = 33;
    private static final int    VERSION_34         = 34;
    private static final int    VERSION_35         = 35;
    private static final int    VERSION_36         = 36;
    private static final int    VERSION_37         = 37;
    private static final int    VERSION_38         = 38;

    private Dao<WebtoonTitle, Integer>             titleDao;
    private Dao<DayTitle, Integer>                 dayTitleDao;
    private Dao<GenreTitle, Integer>               genreTitleDao;
    private Dao<Genre, String>                     genreDao;
    private Dao<Episode, String>                   episodeDao;
    private Dao<ImageInfo, Integer>                imageInfoDao;
    private Dao<DownloadEpisode, String>           downloadEpisodeDao;
    private Dao<RecentEpisode, String>             recentEpisodeDao;
    private Dao<RankTitle, Integer>                rankTitleDao;
    private Dao<GenreStat, String>                 genreStatDao;
    private Dao<LocalPushHistory, Integer>         localPushHistoryDao;
    private Dao<AgeGradeTitle, Integer>            ageGradeTitleDao;
    private Dao<PromotionSharePreviewInfo, Integer> promotionSharePreviewInfoDao;
    private Dao<CardHomeEpisode, Integer>          cardHomeEpisodeDao;
    private Dao<Asset, Integer>                    assetDao;
    private Dao<NovelEpisode, String>              novelEpisodeDao;
    private Dao<com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle, Integer> challengeTabTitleDao;

    public OrmLiteOpenHelper(Context context) {
        this(context, VERSION);
    }
    /**
     * Passing a version other than VERSION makes the framework call onUpgrade with that version as
     * newVersion. onUpgrade ignores newVersion and always upgrades up to VERSION.
     */
    public OrmLiteOpenHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    /**
     * Recreates RecentEpisode and copies the rows over from TempRecentEpisode, using titleNo as id.
     */
    private void doMigrationToV9(SQLiteDatabase db) {

        try {
            TableUtils.createTable(connectionSource, RecentEpisode.class);
            // Column lists are matched by position. For example, the first selected titleNo fills
            // id and the second fills titleNo, so both lists must stay in the same order and have
            // the same length.
            db.execSQL("insert into " + "RecentEpisode" + " ( "
                    + "id" + ", "
                    + "titleNo, episodeNo, readDate, episodeTitle, episodeSeq, titleName, titleThumbnail, pictureAuthorName, writingAuthorName, titleType, genreCode"
                    + ", "
                    + "languageCode, teamVersion"
                    + ") select "
                    + "titleNo" + ", "
                    + "titleNo, episodeNo, readDate, episodeTitle, episodeSeq, titleName, titleThumbnail, pictureAuthorName, writingAuthorName, titleType, genreCode"
                    + ", "
                    + "NULL" + ", "
                    + "NULL"
                    + " from TempRecentEpisode");
        } catch (SQLException e) {
            // Failures are only logged. If the copy fails, the caller still drops
            // TempRecentEpisode afterwards.
            Logger.error(e);
        }
    }

    @Override
    public void close() {
        // The DAO fields are reset after the connection closes, so the next getter call fetches a
        // new DAO instead of reusing one bound to the closed source.
        super.close();
        titleDao = null;
        dayTitleDao = null;
        genreTitleDao = null;
        genreDao = null;
        episodeDao = null;
        imageInfoDao = null;
        downloadEpisodeDao = null;
        recentEpisodeDao = null;
        rankTitleDao = null;
        genreStatDao = null;
        localPushHistoryDao = null;
        ageGradeTitleDao = null;
        promotionSharePreviewInfoDao = null;
        cardHomeEpisodeDao = null;
        novelEpisodeDao = null;
        challengeTabTitleDao = null;
    }

    /**
     * 콘텐츠 데이터 삭제
     */
    public void deleteContentData() {
        try {
            TransactionManager.callInTransaction(getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    getTitleDao().deleteBuilder().delete();
                    getDayTitleDao().deleteBuilder().delete();
                    getGenreTitleDao().deleteBuilder().delete();
                    getGenreDao().deleteBuilder().delete();
                    getRankTitleDao().deleteBuilder().delete();
                    getCardHomeEpisodeDao().deleteBuilder().delete();
                    getNovelEpisodeDao().deleteBuilder().delete();
                    return null;
                }
            });
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /** The challenge league's offline cache of titles per genre tab; its table is made on first use. */
    public Dao<com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle, Integer> getChallengeTabTitleDao() throws SQLException {
        if (challengeTabTitleDao == null) {
            TableUtils.createTableIfNotExists(getConnectionSource(), com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle.class);
            challengeTabTitleDao = getDao(com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle.class);
        }
        return challengeTabTitleDao;
    }

    public Dao<AgeGradeTitle, Integer> getAgeGradeTitleDao() throws SQLException {
        // Each getter creates its DAO lazily on first use and keeps it until close().
        if (ageGradeTitleDao == null) {
            ageGradeTitleDao = getDao(AgeGradeTitle.class);
        }
        return ageGradeTitleDao;
    }

    public Dao<Asset, Integer> getAssetDao() throws SQLException {
        if (assetDao == null) {
            assetDao = getDao(Asset.class);
        }
        return assetDao;
    }

    public Dao<CardHomeEpisode, Integer> getCardHomeEpisodeDao() throws SQLException {
        if (cardHomeEpisodeDao == null) {
            cardHomeEpisodeDao = getDao(CardHomeEpisode.class);
        }
        return cardHomeEpisodeDao;
    }

    public Dao<DayTitle, Integer> getDayTitleDao() throws SQLException {
        if (dayTitleDao == null) {
            dayTitleDao = getDao(DayTitle.class);
            // Object caching is turned on only for DayTitle, Genre, GenreTitle and RankTitle.
            // Queries on these DAOs can return the same cached instance, so callers that change a
            // returned object change the cached copy too.
            dayTitleDao.setObjectCache(true);
        }
        return dayTitleDao;
    }

    public Dao<DownloadEpisode, String> getDownloadEpisodeDao() throws SQLException {
        if (downloadEpisodeDao == null) {
            downloadEpisodeDao = getDao(DownloadEpisode.class);
        }
        return downloadEpisodeDao;
    }

    public Dao<Episode, String> getEpisodeDao() throws SQLException {
        if (episodeDao == null) {
            episodeDao = getDao(Episode.class);
        }
        return episodeDao;
    }

    public Dao<Genre, String> getGenreDao() throws SQLException {
        if (genreDao == null) {
            genreDao = getDao(Genre.class);
            genreDao.setObjectCache(true);
        }
        return genreDao;
    }

    public Dao<GenreStat, String> getGenreStatDao() throws SQLException {
        if (genreStatDao == null) {
            genreStatDao = getDao(GenreStat.class);
        }
        return genreStatDao;
    }

    public Dao<GenreTitle, Integer> getGenreTitleDao() throws SQLException {
        if (genreTitleDao == null) {
            genreTitleDao = getDao(GenreTitle.class);
            genreTitleDao.setObjectCache(true);
        }
        return genreTitleDao;
    }

    public Dao<ImageInfo, Integer> getImageInfoDao() throws SQLException {
        if (imageInfoDao == null) {
            imageInfoDao = getDao(ImageInfo.class);
        }
        return imageInfoDao;
    }

    public Dao<LocalPushHistory, Integer> getLocalPushHistoryDao() throws SQLException {
        if (localPushHistoryDao == null) {
            localPushHistoryDao = getDao(LocalPushHistory.class);
        }
        return localPushHistoryDao;
    }

    public Dao<NovelEpisode, String> getNovelEpisodeDao() throws SQLException {
        if (novelEpisodeDao == null) {
            novelEpisodeDao = getDao(NovelEpisode.class);
        }
        return novelEpisodeDao;
    }

    public Dao<PromotionSharePreviewInfo, Integer> getPromotionSharePreviewInfoDao() throws SQLException {
        if (promotionSharePreviewInfoDao == null) {
            promotionSharePreviewInfoDao = getDao(PromotionSharePreviewInfo.class);
        }
        return promotionSharePreviewInfoDao;
    }

    public Dao<RankTitle, Integer> getRankTitleDao() throws SQLException {
        if (rankTitleDao == null) {
            rankTitleDao = getDao(RankTitle.class);
            rankTitleDao.setObjectCache(true);
        }
        return rankTitleDao;
    }

    public Dao<RecentEpisode, String> getRecentEpisodeDao() throws SQLException {
        if (recentEpisodeDao == null) {
            recentEpisodeDao = getDao(RecentEpisode.class);
        }
        return recentEpisodeDao;
    }

    public Dao<WebtoonTitle, Integer> getTitleDao() throws SQLException {
        if (titleDao == null) {
            titleDao = getDao(WebtoonTitle.class);
        }
        return titleDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource source) {
        try {
            TableUtils.createTable(source, WebtoonTitle.class);
            TableUtils.createTable(source, DayTitle.class);
            TableUtils.createTable(source, GenreTitle.class);
            TableUtils.createTable(source, Genre.class);
            TableUtils.createTable(source, Episode.class);
            TableUtils.createTable(source, DownloadEpisode.class);
            TableUtils.createTable(source, ImageInfo.class);
            TableUtils.createTable(source, RecentEpisode.class);
            TableUtils.createTable(source, RankTitle.class);
            TableUtils.createTable(source, GenreStat.class);
            TableUtils.createTable(source, LocalPushHistory.class);
            TableUtils.createTable(source, AgeGradeTitle.class);
            TableUtils.createTable(source, PromotionSharePreviewInfo.class);
            TableUtils.createTable(source, CardHomeEpisode.class);
            TableUtils.createTable(source, Asset.class);
            TableUtils.createTable(source, NovelEpisode.class);
        } catch (SQLException e) {
            // A failed createTable stops the rest of the list, so the tables after it are never
            // created. The error is only logged.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Applies every schema step newer than the old version, in order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        Logger.debug("DB update %d -> %d", oldVersion, VERSION);
        if (oldVersion < VERSION_2) {
            try {
                // Up to version 2, the genre, rank, day and genre-title tables are rebuilt from
                // the current models. Their contents are content data that can be loaded again,
                // while DownloadEpisode keeps its rows.
                db.execSQL("drop table genrecode");
                TableUtils.dropTable(source, DayTitle.class, true);
                TableUtils.dropTable(source, GenreTitle.class, true);
                TableUtils.createTable(source, Genre.class);
                TableUtils.createTable(source, RankTitle.class);
                TableUtils.createTable(source, DayTitle.class);
                TableUtils.createTable(source, GenreTitle.class);

                // Existing downloads get episodeSeq copied from episodeNo, so every row has a
                // value in the new column.
                getDownloadEpisodeDao().updateRaw("UPDATE 'DownloadEpisode' SET episodeSeq = episodeNo");
            } catch (SQLException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_3) {
            try {
                TableUtils.dropTable(source, WebtoonTitle.class, true);
                TableUtils.createTable(source, WebtoonTitle.class);
            } catch (SQLException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_4) {
            // Unlike most later steps, these ALTERs have no catch. A SQLiteException here leaves
            // onUpgrade with the exception, and the remaining steps do not run.
            db.execSQL("alter table Episode add bgmDownloadUrl VARCHAR");
            db.execSQL("alter table DownloadEpisode add bgmDownloadUrl VARCHAR");
            db.execSQL("alter table DownloadEpisode add bgmPath VARCHAR");
        }
        if (oldVersion < VERSION_5) {
            db.execSQL("alter table DownloadEpisode add bgmPlayImageUrl VARCHAR");
            db.execSQL("alter table DownloadEpisode add bgmPlaySortOrder INTEGER");
        }
        // Version 6 drops and recreates all title-related tables, which throws away their rows.
        // The following steps still alter Title, so they assume the recreated table keeps that
        // name.
        if (oldVersion < VERSION_6) {
            try {
                TableUtils.dropTable(source, WebtoonTitle.class, true);
                TableUtils.dropTable(source, Genre.class, true);
                TableUtils.dropTable(source, RankTitle.class, true);
                TableUtils.dropTable(source, DayTitle.class, true);
                TableUtils.dropTable(source, GenreTitle.class, true);

                TableUtils.createTable(source, WebtoonTitle.class);
                TableUtils.createTable(source, Genre.class);
                TableUtils.createTable(source, RankTitle.class);
                TableUtils.createTable(source, DayTitle.class);
                TableUtils.createTable(source, GenreTitle.class);
            } catch (SQLException e) {
                Logger.error(e);
            }

        } else if (oldVersion < VERSION_9) {
            db.execSQL("alter table Title add thumbnailIpad VARCHAR");
        }
        if (oldVersion < VERSION_7) {
            db.execSQL("alter table Episode add titleType VARCHAR");
            db.execSQL("alter table RecentEpisode add titleType VARCHAR");
            try {
                // The titleType column added just above is NULL for every existing row. Those rows
                // are marked as WEBTOON, and rows that already have a value are left alone.
                UpdateBuilder<RecentEpisode, String> recentEpisodeUpdateBuilder = getRecentEpisodeDao().updateBuilder();
                recentEpisodeUpdateBuilder.where().isNull("titleType");
                recentEpisodeUpdateBuilder.updateColumnValue("titleType", TitleType.WEBTOON.name());
                getRecentEpisodeDao().update(recentEpisodeUpdateBuilder.prepare());
            } catch (SQLException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_8) {
            try {
                // Episode rows with no titleType are backfilled as WEBTOON here, in the same way
                // as RecentEpisode in the step before.
                UpdateBuilder<Episode, String> episodeUpdateBuilder = getEpisodeDao().updateBuilder();
                episodeUpdateBuilder.where().isNull("titleType");
                episodeUpdateBuilder.updateColumnValue("titleType", TitleType.WEBTOON.name());
                getEpisodeDao().update(episodeUpdateBuilder.prepare());
            } catch (SQLException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_9) {
            db.execSQL("alter table RecentEpisode add genreCode VARCHAR");
            // The old table is renamed before doMigrationToV9 runs, so createTable can build a
            // fresh RecentEpisode under the original name and the rows can then be copied across
            // from the renamed table.
            db.execSQL("alter table RecentEpisode rename to TempRecentEpisode");

            doMigrationToV9(db);

            // The drop must come after the copy, because the copy reads from this table.
            db.execSQL("drop table TempRecentEpisode");
            db.execSQL("alter table Episode add languageCode VARCHAR");
            db.execSQL("alter table Episode add teamVersion INTEGER");

            try {
                TableUtils.createTable(source, GenreStat.class);
            } catch (SQLException e2) {
                Logger.error(e2);
            }
        }
        // A database left at version 9 may still hold TempRecentEpisode if that step's copy did
        // not finish. When the table still exists, the copy and drop are run again. When it is
        // gone, nothing happens here.
        if (oldVersion == VERSION_9) {
            try {
                Cursor c = db.rawQuery(
                        "SELECT name FROM sqlite_master WHERE type='table' AND name='TempRecentEpisode'", null);

                // getCount() is 0 when sqlite_master has no table by that name. In that case the
                // copy is skipped, because selecting from a missing table would throw.
                if (c.getCount() > 0) {
                    doMigrationToV9(db);

                    db.execSQL("drop table TempRecentEpisode");
                }
                c.close();
            } catch (SQLiteException e2) {
                Logger.error(e2);
            }
        }
        if (oldVersion < VERSION_11) {
            try {
                db.execSQL("alter table DownloadEpisode add viewer VARCHAR DEFAULT 'SCROLL'");
                db.execSQL("alter table DownloadEpisode add genreCode VARCHAR");
                db.execSQL("alter table DownloadEpisode add creatorNote VARCHAR");

                db.execSQL("alter table ImageInfo add cutId VARCHAR");
            } catch (SQLiteException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_12) {
            try {
                db.execSQL("alter table Title add wideThumbnail VARCHAR");
            } catch (SQLiteException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_13) {
            try {
                db.execSQL("alter table Episode add readTime DATE");
            } catch (SQLiteException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_14) {
            try {
                db.execSQL("alter table DownloadEpisode add documentUrl VARCHAR");
                db.execSQL("alter table DownloadEpisode add motionSoundJson VARCHAR");
                db.execSQL("alter table DownloadEpisode add motionImageRuleJson VARCHAR");
            } catch (SQLiteException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_15) {
            try {
                TableUtils.createTable(source, LocalPushHistory.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_16) {
            try {
                TableUtils.createTable(source, AgeGradeTitle.class);
                db.execSQL("alter table RecentEpisode add lastReadPosition INTEGER");
                db.execSQL("alter table Title add ageGradeNotice INTEGER");
                db.execSQL("alter table Title add readCount BIGINT");
                db.execSQL("alter table Title add favoriteCount BIGINT");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_17) {
            try {
                // Clearing the table removes all AgeGradeTitle rows but keeps the table.
                TableUtils.clearTable(source, AgeGradeTitle.class);
            } catch (SQLException e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_18) {
            try {
                db.execSQL("alter table Title add challengeTitleNo INTEGER");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_19) {
            try {
                db.execSQL("alter table AgeGradeTitle add titleType STRING DEFAULT 'WEBTOON'");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_20) {
            try {
                TableUtils.createTable(source, PromotionSharePreviewInfo.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_21) {
            try {
                db.execSQL("alter table Title add likeitCount INTEGER DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_22) {
            try {
                db.execSQL("alter table DownloadEpisode add fileStatus INTEGER DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_23) {
            try {
                TableUtils.createTable(source, CardHomeEpisode.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_25) {
            try {
                // The language chosen at upgrade time becomes the column DEFAULT, so rows that
                // already exist in all three tables are tagged with it. Rows inserted later
                // without a language value also take this default.
                String currentContentLanguage = AppPreferences.getInstance().getLanguage();
                Logger.info("db migration currentContentLanguage : " + currentContentLanguage);

                // The three ALTERs share one try block. If one of them throws, the ALTERs after it
                // are skipped, and only the log line shows how far the upgrade got.
                db.execSQL("alter table RecentEpisode add language VARCHAR DEFAULT '" + currentContentLanguage + "'");
                Logger.info("db upgrade 1/3");

                db.execSQL("alter table GenreStat add language VARCHAR DEFAULT '" + currentContentLanguage + "'");
                Logger.info("db upgrade 2/3");

                db.execSQL("alter table Episode add language VARCHAR DEFAULT '" + currentContentLanguage + "'");
                Logger.info("db upgrade 3/3");

            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_26) {
            try {
                TableUtils.createTable(source, Asset.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_27) {
            try {
                db.execSQL("alter table Title add isMeetToon INTEGER DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_28) {
            try {
                // RankTitle is dropped and recreated, not altered, so its current rows are lost.
                // This is acceptable only because deleteContentData treats RankTitle as content
                // that can be reloaded.
                TableUtils.dropTable(source, RankTitle.class, true);
                TableUtils.createTable(source, RankTitle.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_29) {
            try {
                db.execSQL("alter table Title add firstEpisodeTitle VARCHAR DEFAULT ''");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        if (oldVersion < VERSION_30) {
            try {
                db.execSQL("alter table Title add filmAdaptation INTEGER DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        
        if (oldVersion < VERSION_31) {
            try {
                db.execSQL("alter table recentepisode add total_service_count INTEGER DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e);
            } 
        }

        if (oldVersion < VERSION_32) {
            try {
                db.execSQL("alter table Title add shortSynopsis VARCHAR DEFAULT ''");
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (oldVersion < VERSION_33) {
            try {
                db.execSQL("alter table DownloadEpisode add total_service_count INTEGER DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            } 
        }

        if (oldVersion < VERSION_34) {
            try {
                db.execSQL("alter table recentepisode add service_count INTEGER DEFAULT 0");
                db.execSQL("alter table recentepisode add episode_viewer VARCHAR DEFAULT ''");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e);
            } 
        }
        
        if (oldVersion < VERSION_35) {
            try {
                db.execSQL("alter table Title add isPriority NUMERIC DEFAULT 0");
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (oldVersion < VERSION_36) {
            try {
                db.execSQL("alter table Title add youthModeYn VARCHAR DEFAULT ''");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        
        if (oldVersion < VERSION_37) {
            try {
                db.execSQL("alter table Title add isBorrow NUMERIC DEFAULT 0");
                db.execSQL("alter table Title add isSale VARCHAR DEFAULT 'N'");
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (oldVersion < VERSION_38) {
            try {
                // The NovelEpisode table is created in the same try block as this ALTER. If the
                // ALTER throws, the table is not created.
                db.execSQL("alter table recentepisode add type NUMERIC DEFAULT 1");

                TableUtils.createTable(source, NovelEpisode.class);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

    }
}

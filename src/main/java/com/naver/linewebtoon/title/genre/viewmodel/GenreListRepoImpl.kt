/*
 * Both calls run on the IO dispatcher, and each borrows the OrmLite helper and releases it in
 * finally, so every getHelper is paired with releaseHelper even when a query throws.
 * getGenreTitles builds one query builder whose order and where clause are shared by filter() and
 * the genre branch.
 */
package com.naver.linewebtoon.title.genre.viewmodel

import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.stmt.Where
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import app.network2.ServiceFactory
import com.naver.linewebtoon.title.genre.api.GenreNovelService
import com.naver.linewebtoon.title.genre.model.Genre
import com.naver.linewebtoon.title.genre.model.GenreItem
import com.naver.linewebtoon.title.genre.model.GenreSort
import com.naver.linewebtoon.title.model.WebtoonTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Reads the genres and titles that the title sync stored: the Genre table in index order, and the
 * Title table filtered by the sort's genre (its GenreTitle rows, else representGenre), serial
 * state and pay type, ordered by the sort field and then titleNo. Novels are not in the Title table:
 * GenreNovelService lists them.
 */
class GenreListRepoImpl @Inject constructor() : GenreListRepository {

    override suspend fun getGenreCategories(): List<Genre> = withContext(Dispatchers.IO) {
        val helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper::class.java)
        try {
            helper.genreDao.queryBuilder().orderBy("index", true).query()
        } finally {
            OpenHelperManager.releaseHelper()
        }
    }

    override suspend fun getGenreTitles(sort: GenreSort): List<GenreItem> = withContext(Dispatchers.IO) {
        // 小说不在本地作品表中: the server lists them
        if (sort.titleType == 2) return@withContext getGenreNovels(sort)
        val helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper::class.java)
        try {
            val qb = helper.titleDao.queryBuilder()
            // Sorts newest or most mana first. A descending titleNo breaks ties so that equal
            // values keep a fixed order.
            qb.orderBy(if (sort.sort == "mana") "mana" else "lastEpisodeRegisterYmdt", false)
            qb.orderBy("titleNo", false)
            val where = qb.where()
            // filter() puts the serial and cost clauses on this same where before any genre clause
            // is appended.
            filter(where, sort)
            var titles: List<WebtoonTitle> = emptyList()
            // An empty code or ALL means no genre restriction.
            if (sort.gnCode.isEmpty() || sort.gnCode == "ALL") {
                titles = qb.query()
            } else {
                val gt = helper.genreTitleDao.queryBuilder()
                // The join keeps only GenreTitle rows whose title also passes qb's filter.
                gt.join(qb).where().eq("genre", sort.gnCode)
                titles = gt.query().mapNotNull { it.title }
                // When no GenreTitle row matches, titles whose representGenre equals the code are
                // used instead, with the filter still applied.
                if (titles.isEmpty()) {
                    where.and().eq("representGenre", sort.gnCode)
                    titles = qb.query()
                }
            }
            // Passes 1 (getGenreNovels passes 2) and the place in the sorted list; for example,
            // the third title gets index 2.
            titles.mapIndexed { index, title ->
                GenreItem(title.thumbnail, title.viewer, title.titleNo, title.titleName, title.likeitCount,
                    title.synopsis, title.representGenre, title.iconArray, title.youthModeYn, 1, index, sort.gnCode)
            }
        } finally {
            OpenHelperManager.releaseHelper()
        }
    }

    /**
     * Runs on the caller's IO thread and blocks until the first response arrives. A missing
     * message or result gives an empty list, and any sort other than mana becomes new.
     */
    private fun getGenreNovels(sort: GenreSort): List<GenreItem> {
        val novels = ServiceFactory.getService(GenreNovelService::class.java)
            .requestNovelInfo(sort.gnCode, if (sort.sort == "mana") "mana" else "new", sort.free, sort.serial.lowercase(), 1)
            .blockingFirst().message?.result ?: emptyList()
        return novels.mapIndexed { index, novel ->
            GenreItem(novel.thumbnailPhoneImg, null, novel.novelId, novel.novelName, novel.likesCount,
                novel.synopsis, novel.gnName, novel.iconArray, novel.youthModeYn, 2, index, sort.gnCode)
        }
    }

    private fun filter(where: Where<WebtoonTitle, Int>, sort: GenreSort) {
        // With SERIES, titles whose status is REST count as running too. Any other value keeps
        // every title whose status is not empty.
        when (sort.serial) {
            "SERIES" -> where.or(where.eq("restTerminationStatus", "SERIES"), where.eq("restTerminationStatus", "REST"))
            "TERMINATION" -> where.eq("restTerminationStatus", "TERMINATION")
            else -> where.ne("restTerminationStatus", "")
        }
        // fp keeps isPriority titles, and dp keeps isBorrow ones. other keeps titles with isSale Y
        // that are not isBorrow, and free keeps titles with none of the three. Any other value
        // adds no clause.
        when (sort.free) {
            "fp" -> where.and().eq("isPriority", true)
            "dp" -> where.and().eq("isBorrow", true)
            "other" -> where.and().ne("isBorrow", true).and().eq("isSale", "Y")
            "free" -> where.and().eq("isPriority", false).and().eq("isBorrow", false).and().eq("isSale", "N")
        }
    }
}

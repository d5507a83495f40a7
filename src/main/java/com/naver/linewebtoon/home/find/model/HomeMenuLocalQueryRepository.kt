package com.naver.linewebtoon.home.find.model

import android.text.TextUtils
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.common.enums.GenreImage
import com.naver.linewebtoon.home.find.model.bean.SwitchModule
import com.naver.linewebtoon.title.model.WebtoonTitle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.BiFunction
import logging.Logger

class HomeMenuLocalQueryRepository {
    /**
     * Emits a single list. Query errors are only logged, so subscribers get an empty or partly
     * filled list instead of an error.
     */
    private fun createQueryFloWable(ormLiteOpenHelper: OrmLiteOpenHelper, genre: String, finish: Boolean): Flowable<List<WebtoonTitle>> {
        return Flowable.create(FlowableOnSubscribe<List<WebtoonTitle>> { emitter ->
            var webtoonTitleList: MutableList<WebtoonTitle> = ArrayList()
            try {
                val dbDao = ormLiteOpenHelper.titleDao
                val queryBuilder = dbDao.queryBuilder()
                        .selectColumns("titleName", "likeitCount", "thumbnail", "newTitle", "restTerminationStatus", "challengeTitleNo", "viewer", "representGenre",
                                "synopsis", "totalServiceEpisodeCount", "titleName", "shortSynopsis")
                val where = queryBuilder.where()
                if (finish) {
                    queryBuilder.orderBy("likeitCount", false)
                    where.eq("restTerminationStatus", "TERMINATION")
                } else {
                    queryBuilder.orderBy("mana", false)
                    where.ne("restTerminationStatus", "TERMINATION")
                }
                // Secondary order by titleNo gives a stable order when the primary sort values
                // tie.
                queryBuilder.orderBy("titleNo", false)
                // The film adaptation genre is matched by the title's filmAdaptation flag instead
                // of by a genre-title row.
                if (TextUtils.equals(genre, GenreImage.FILMADAPTATION.getCode())) {
                    where.and().eq("filmAdaptation", true)
                    webtoonTitleList = queryBuilder.limit(genreNumber).query()
                } else {
                    // This join query has no limit, so the loop below caps the result at
                    // genreNumber.
                    val genreTitles = ormLiteOpenHelper.getGenreTitleDao().queryBuilder().join(queryBuilder).where()
                            .eq("genre", genre).query()
                    if (genreTitles != null && !genreTitles.isEmpty()) {
                        for (genreTitle in genreTitles) {
                            if (genreTitle.getTitle() != null) { // 这个有可能是空的并没有包含t_title里面
                                // Checked before adding, so the list never exceeds genreNumber;
                                // with 9 it stops at the tenth valid row.
                                if (webtoonTitleList.size >= genreNumber) {
                                    break
                                }
                                webtoonTitleList.add(genreTitle.getTitle())
                            }
                        }
                    } else {
                        where.and().eq("representGenre", genre)
                        webtoonTitleList = queryBuilder.limit(genreNumber).query()
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
            emitter.onNext(webtoonTitleList)
        }, BackpressureStrategy.BUFFER)
    }

    fun getLocalData(ormLiteOpenHelper: OrmLiteOpenHelper, genre: String): Flowable<SwitchModule> {
        // The first list is titles not in TERMINATION, sorted by mana; the second is TERMINATION
        // titles, sorted by likeitCount. Zip pairs them into one SwitchModule.
        return Flowable.zip(createQueryFloWable(ormLiteOpenHelper, genre, false), createQueryFloWable(ormLiteOpenHelper, genre, true),
                BiFunction { webtoonTitles, webtoonTitles2 -> SwitchModule(webtoonTitles, webtoonTitles2) })
    }

    companion object {
        /**
         * Maximum number of titles in each list built by the local query.
         */
        const val genreNumber = 9
    }
}

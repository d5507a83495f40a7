/*
 * Retrofit declaration of the novel list for one genre, answered as a Flowable of the list wrapped
 * in RxBaseResponse. GenreListRepoImpl calls it with the genre code, a sort of mana or new, the
 * cost filter, the lower-cased serial filter and page 1.
 */
package com.naver.linewebtoon.title.genre.api;

import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.title.genre.model.GenreNovelResult;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Novels of one genre page, sorted and filtered by cost and status (GenrePageViewModel). */
public interface GenreNovelService {

    @GET("novel/list/genre")
    Flowable<RxBaseResponse<List<GenreNovelResult>>> requestNovelInfo(@Query("genre") String languageCode,
                                                                     @Query("sort") String sort,
                                                                     @Query("cost") String cost,
                                                                     @Query("type") String type,
                                                                     @Query("page") int page);
}

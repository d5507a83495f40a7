/*
 * Retrofit declarations for listing followed titles and removing them. All three are GET requests,
 * the removals included.
 */
package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The bookshelf's followed titles: the list (comics and novels) and removing some or all. */
public interface SubscribeFragmentDataService {
    /**
     * sortOrder takes the sort type as an int, and size limits how many titles are returned.
     */
    @GET("app/myComics/favorite/list")
    Flowable<HomeResponse<FavoriteTitle.ResultWrapper>> getSubscribeList(@Query("sortOrder") int sortType,
                                                                         @Query("size") int size);

    /**
     * Title numbers and novel ids each travel as one query string that the caller builds.
     * titleType selects which kind is removed.
     */
    @GET("app/myComics/favorite/remove")
    Flowable<HomeResponse<Boolean>> removeSubscribeItems(@Query("titleNos") String titleNos,
                                                         @Query("novelIds") String novelIds,
                                                         @Query("titleType") int titleType);

    /**
     * Removes every followed title of the given titleType in one request.
     */
    @GET("app/myComics/favorite/removeAll")
    Flowable<HomeResponse<Boolean>> removeAllSubscribeItems(@Query("titleType") int titleType);
}

/*
 * Retrofit declaration of the "guess you like" list. It takes no parameters and returns one
 * wrapped result.
 */
package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

import io.reactivex.Flowable;
import retrofit2.http.GET;

/** The "guess you like" titles under the bookshelf lists. */
public interface GuessULikeDataService {
    @GET("app/myComics/guessULike")
    Flowable<HomeResponse<GuessULikeResult>> guessULikeList();
}

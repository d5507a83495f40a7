/*
 * Retrofit declaration of the purchase and borrow records. The records arrive typed as
 * FavoriteTitle.ResultWrapper1 and are filtered by titleType.
 */
package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The bookshelf's purchase and borrow records. */
public interface PayRecordService {
    @GET("app/myComics/payRecord")
    Flowable<HomeResponse<FavoriteTitle.ResultWrapper1>> getPayRecordData(@Query("titleType") int titleType);
}

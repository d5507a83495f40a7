package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.title.rank.model.RankResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecentFragmentDataService {
    /**
     * Returns up to respTitleCount titles. titleNoList is sent as repeated titleNoList query
     * parameters, following Retrofit's list handling.
     */
    @GET("app/myComics/everyoneWatching")
    Observable<HomeResponse<RankResult.TopRanking>> getRecentRankData(
            @Query("respTitleCount") int respTitleCount,
            @Query("titleNoList") List<Integer> titleNoList);
}

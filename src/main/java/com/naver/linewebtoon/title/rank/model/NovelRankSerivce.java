package com.naver.linewebtoon.title.rank.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit endpoint that returns the novel ranking as a single list, wrapped in RxBaseResponse.
 */
public interface NovelRankSerivce {

    /**
     * Takes no parameters, so every call returns the same ranking with nothing to page or filter
     * by.
     */
    @GET("novel/list/ranking")
    Flowable<RxBaseResponse<List<NovelRankResult>>> getNovelRanking();
}

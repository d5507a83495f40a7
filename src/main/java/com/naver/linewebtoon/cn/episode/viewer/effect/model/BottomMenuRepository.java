package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the viewer's bottom menu comment fetch. Title, episode and page numbers
 * are sent as query parameters on GET /v2/comment, and the response wraps CommentDatas.
 */
public interface BottomMenuRepository {

    /**
     * get评论数据
     *
     * @param titleNo 漫画号
     * @param episodeNo 话号
     * @param pageNo 页数
     * @return 评论数据结果
     */
    @GET("/v2/comment")
    Flowable<RxBaseResponse2<CommentDatas>> bottomMenuCommentInfo(@Query("titleNo") int titleNo,
                                                          @Query("episodeNo") int episodeNo,
                                                          @Query("pageNo") int pageNo);
}

package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.p.a_2;

import io.reactivex.e;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for comment actions in the viewer. Like sends form fields titleNo, episodeNo
 * and flag, with the comment number in the path. Complaint posts with only the path id and no
 * body.
 */
public interface ViewerCommentRepository {

    /**
     * 漫画阅读器页面点赞功能
     */
    @FormUrlEncoded
    @POST("/v1/comment/{commentNo}/like")
    e<RxBaseResponse2<a_2>> commentVoteRequest(@Path("commentNo") String commentNo, @Field("titleNo") int titleNo,
                                                               @Field("episodeNo") int episodeNo, @Field("flag") String flag);

    /**
     * Unlike the like call, this POST carries no form fields.
     */
    @POST("/v1/comment/{commentId}/complaint")
    e<RxBaseResponse2<a_2>> getCommentReportResult(@Path("commentId") String commentId);

}

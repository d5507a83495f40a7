package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import app.request.CommentActionResult;

import io.reactivex.Flowable;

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
    Flowable<RxBaseResponse2<CommentActionResult>> commentVoteRequest(@Path("commentNo") String commentNo, @Field("titleNo") int titleNo,
                                                               @Field("episodeNo") int episodeNo, @Field("flag") String flag);

    /**
     * Unlike the like call, this POST carries no form fields.
     */
    @POST("/v1/comment/{commentId}/complaint")
    Flowable<RxBaseResponse2<CommentActionResult>> getCommentReportResult(@Path("commentId") String commentId);

}

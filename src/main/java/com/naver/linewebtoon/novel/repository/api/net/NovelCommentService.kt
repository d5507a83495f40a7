package com.naver.linewebtoon.novel.repository.api.net

import app.request.CommentActionResult
import com.naver.linewebtoon.cn.comment.model.CommentDatas
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 评论网络请求 api
 */
interface NovelCommentService {

    // 返回评论列表数据
    @GET("/v2/comment")
    suspend fun getNovelCommentList(
        @Query("titleNo") titleNo: String,
        @Query("episodeNo") episodeNo: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("sortBy") sortBy: String = "favorite",
    ): CommentDatas.ResultWrapper

    // 返回点赞动作结果
    @FormUrlEncoded
    @POST("/v1/comment/{commentId}/like")
    suspend fun praiseComment(
        @Path("commentId") commentId: String,
        @Field("titleNo") titleNo: String,
        @Field("episodeNo") episodeNo: String,
        @Field("flag") flag: String = FLAG_PRAISE,
    ): CommentActionResult


    @POST("/v1/comment/{commentId}/complaint")
    suspend fun complaintComment(
        @Path("commentId") commentId: String
    ): CommentActionResult

    companion object {
        // 评论列表拉取条数
        var COMMENT_LIMIT = 30

        // 回复列表拉取条数
        var REPLY_LIMIT = 15

        //评论点赞标识
        const val FLAG_PRAISE = "like"

        //评论取消点赞标识
        const val FLAG_UN_PRAISE = "cancelLike"

    }
}

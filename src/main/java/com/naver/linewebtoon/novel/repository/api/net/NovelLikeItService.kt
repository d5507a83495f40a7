package com.naver.linewebtoon.novel.repository.api.net

import app.request.CommentActionResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @param titleNo  漫画ID
 * @param episodeNo 章节ID
 * @param flag 点赞、取消点赞 标识
 */
interface NovelLikeItService {
    // 返回点赞动作结果
    @FormUrlEncoded
    @POST("/v1/title/{titleNo}/episode/{episodeNo}/like")
    suspend fun novelPraise(
        @Path("titleNo") titleNo: Int,
        @Path("episodeNo") episodeNo: Int,
        @Field("flag") flag: String = FLAG_PRAISE,
    ): CommentActionResult?

    companion object {
        //点赞标识
        const val FLAG_PRAISE = "like"

        //取消点赞标识
        const val FLAG_UN_PRAISE = "cancelLike"
    }
}

/*
 * Retrofit declarations for the bookshelf's comment screens. It covers paged lists of the reader's
 * comments and of one comment's replies, the like, report and delete actions on a comment, and the
 * title and episode lookup for comments. Paging values are passed as strings, titleType as an int.
 */
package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import app.request.CommentActionResult;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The bookshelf's "my comments": own comments, replies, like, report and delete. */
public interface CommentFragmentDataService {
    /**
     * One page of the reader's own comments. pageNo and pageSize set the page; flag and id are
     * sent as given.
     */
    @GET("v1/comment/my")
    Flowable<CommentDatas.ResultWrapper> getOwnCommentList(@Query("pageNo") String pageNo, @Query("flag") String flag,
                                                            @Query("id") String id, @Query("pageSize") String size,
                                                            @Query("titleType") int titleType);

    /**
     * The replies of one comment, paged; the comment id goes in the path.
     */
    @GET("v1/comment/{commentId}/reply")
    Flowable<CommentDatas.ResultWrapper> getCommentReplyList(@Query("pageNo") String pageNo,
                                                              @Path("commentId") String commentId,
                                                              @Query("pageSize") String size);

    /**
     * Like action on one comment, posted with its page and episode as query values.
     */
    @POST("v1/comment/{commentId}/like")
    Flowable<CommentActionResult> sunItemPraiseOrNot(@Path("commentId") String commentId, @Query("pageNo") String pageNo,
                                                     @Query("episodeNo") String episodeNo, @Query("flag") String flag);

    /**
     * Reports a comment; only its id is sent.
     */
    @POST("v1/comment/{commentId}/complaint")
    Flowable<CommentActionResult> replyCommentComplain(@Path("commentId") String commentId);

    /**
     * Deletes a top-level comment.
     */
    @POST("v1/comment/{commentId}/delete")
    Flowable<CommentActionResult> deleteTargetCommentIdItem(@Path("commentId") String commentId);

    /**
     * Deletes a reply. Unlike the other actions, it answers with a comment list wrapper rather
     * than CommentActionResult.
     */
    @POST("v1/comment/reply/{commentId}/delete")
    Flowable<CommentDatas.ResultWrapper> deleteTargetSubCommentIdItem(@Path("commentId") String commentId);

    /** Title and episode of each comment object id (a JSON array), the same lookup as api_comment_my_list_name. */
    @GET("app/comment/my/list/name")
    Flowable<HomeResponse<CommentWebtoonInfo.CommentTitleEpisodeInfoResult>> requestWebtoonInfo(@Query("objectIdsJson") String objectIdsJson,
                                                                                            @Query("titleType") int titleType);
}

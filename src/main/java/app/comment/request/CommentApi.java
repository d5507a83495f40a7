package app.comment.request;

import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    /**
     * This is a Retrofit interface separate from the request classes above. The page query is
     * named "page" here, while CommentListRequest sends "pageNo".
     */
    @GET("v2/comment")
    Observable<CommentDatas.ResultWrapper> fetchCommentList(@Query("titleNo") int titleNo,
                                                            @Query("episodeNo") int episodeNo,
                                                            @Query("page") int page,
                                                            @Query("sortBy") String sort);

    /**
     * Sent as form fields. Unlike CommentSaveRequest, it sends no titleType, imageNo or parent id.
     */
    @FormUrlEncoded
    @POST("v1/comment")
    Observable<CommentData.ResultWrapper> saveComment(@Field("titleNo") String titleNo,
                                                      @Field("episodeNo") String episodeNo,
                                                      @Field("contents") String content,
                                                      @Field("objectId")String objectId);

}

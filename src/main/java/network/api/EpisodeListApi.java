package network.api;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.cn.comment.model.CountCN;
import com.naver.linewebtoon.episode.list.model.EpisodeListResult;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API 请求
 */
public interface EpisodeListApi {

    /**
     * 获取漫画章节列表
     */
    @GET("app/episode/list/v5")
    Flowable<HomeResponse<EpisodeListResult>> fetchEpisodeList(@Query("titleNo") int titleNo,
                                                               @Query("startIndex") int startIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("v") int v);

    /**
     * 获取漫画信息
     *
     * @param titleNo titleNo
     */
    @GET("app/title/info2")
    Flowable<HomeResponse<WebtoonTitle.TitleInfoWrapper>> fetchTitleInfo(@Query("titleNo") int titleNo,
                                                            @Query("v") int v);

    /**
     * 获取漫画点赞与评论数
     */
    @GET("v2/title/{titleNo}/episode/likeAndCount")
    Flowable<RxBaseResponse2<List<CountCN>>> fetchLikeAndCount(@Path("titleNo") int titleNo,
                                                                     @Query("startIndex") int startIndex, @Query("endIndex") int endIndex);

    /**
     * 获取隐藏的章节列表
     *
     * @param titleNo titleNo
     */
    @GET("app/episode/list/hide")
    Flowable<HomeResponse<EpisodeListResult>> fetchHiddenEpisodes(@Query("titleNo") int titleNo);

}

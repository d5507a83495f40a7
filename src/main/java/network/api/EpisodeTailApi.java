package network.api;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.cn.episode.model.EpisodeTailInfo;
import com.naver.linewebtoon.cn.episode.viewer.model.ViewerBottomBean;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 活动相关简单接口请求
 */
public interface EpisodeTailApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL. The methods in other interfaces written without a slash resolve relative to
     * it.
     */
    @GET("/activity/halloween")
    Flowable<HomeResponse<ViewerBottomBean>> fetchHalloweenActivity(@Query("titleNo") int titleNo,
                                                                     @Query("episodeNo") int episodeNo);

    /**
     * 获取漫画尾页返回相关数据
     * @param titleNo titleNo
     * @param episodeNo episodeNo
     */
    @GET("/app/episode/info/tailAdvertisement")
    Flowable<RxBaseResponse2<EpisodeTailInfo>> fetchTailAdvertisement(@Query("titleNo") int titleNo,
                                                                      @Query("episodeNo") int episodeNo);


}

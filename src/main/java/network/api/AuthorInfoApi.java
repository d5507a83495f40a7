package network.api;

import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.episode.list.model.AuthorInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API 请求
 */
public interface AuthorInfoApi {
    /**
     * 获取作者信息
     * @param titleNo 作品编号
     */
    @GET("app/author/info3")
    Flowable<RxBaseResponse<AuthorInfo.AuthorInfoResultWrapper>> fetchAuthorInfo(@Query("titleNo") int titleNo);
}

package app.remote;

import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.splash.module.bean.ActivateInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ActivateInfoApi {

    /**
     * The full request URL is supplied by the caller at each call.
     */
    @GET
    Flowable<HomeResponse<ActivateInfo>> fetchActivateInfo(@Url String url);
}

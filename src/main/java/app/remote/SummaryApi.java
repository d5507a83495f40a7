package app.remote;

import com.naver.linewebtoon.base.bean.RxBaseResponse;

import app.summary.SummaryInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface SummaryApi {
    /**
     * Path is relative to the Retrofit base URL.
     */
    @GET("app/summary/info")
    Flowable<RxBaseResponse<SummaryInfo>> fetchSummaryInfo();

}

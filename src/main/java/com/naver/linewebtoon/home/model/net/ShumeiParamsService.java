package com.naver.linewebtoon.home.model.net;

import com.naver.linewebtoon.home.model.bean.ShumeiParamsReponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShumeiParamsService {
    /**
     * Sends the values as form-encoded POST fields; a null argument drops its field, and nothing
     * is sent until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("/app/client/risk")
    Observable<ShumeiParamsReponse> uploadParams(
            @Field("deviceId") String deviceId,
            @Field("apputm") String utmparams,
            @Field("advertisingId") String advertid
    );
}

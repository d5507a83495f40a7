package app.account;

import com.naver.linewebtoon.base.bean.RxBaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface AddMemberApi {
    /**
     * The query string always sends agreePrivacyPolicy=true.
     */
    @GET("app/member/add?agreePrivacyPolicy=true")
    Flowable<RxBaseResponse<Boolean>> addMember();
}

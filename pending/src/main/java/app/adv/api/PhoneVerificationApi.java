package app.adv.api;

import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.login.model.RsaKey;
import com.naver.linewebtoon.setting.model.bean.VerificationResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit interface for phone verification. Form-encoded calls send their arguments as body
 * fields, not as query parameters.
 */
public interface PhoneVerificationApi {

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("authentication/phoneNumberVerificationCode/send")
    Observable<RxBaseResponse<VerificationResult>> sendPhoneVerificationCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("captchaVerification") String captchaVerification);

    /**获取密钥**/
    @GET("/app/rsakey/get")
    Observable<RxBaseResponse<RsaKey>> getRsaKey();

    /**
     * 校验手机验证码是否正确，不使用Rsa
     */
    @FormUrlEncoded
    @POST("authentication/phoneNumber/checkV1")
    Observable<RxBaseResponse<VerificationResult>> checkPhoneNumberV1(
            @Field("phoneNumber") String phoneNumber,
            @Field("verificationKey") String verificationKey,
            @Field("verificationValue") String verificationValue);

    /**
     * 校验手机验证码是否正确，使用Rsa加密
     */
    @FormUrlEncoded
    @POST("authentication/phoneNumber/checkV2")
    Observable<RxBaseResponse<VerificationResult>> checkPhoneNumberV2(
            @Field("phoneNumber") String phoneNumber,
            @Field("verificationKey") String verificationKey,
            @Field("verificationValue") String verificationValue,
            @Field("encnm") String encnm,
            @Field("encpw") String encpw);
}

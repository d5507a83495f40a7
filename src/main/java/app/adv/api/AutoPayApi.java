package app.adv.api;

import com.naver.linewebtoon.common.network.annotation.BaseUrl;
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.setting.model.bean.AutoPayOrderResult;
import com.naver.linewebtoon.setting.model.bean.AutoPayResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for auto-pay settings. Only the two purchase calls carry the PAY base URL
 * annotation; the two member order calls have none, so they resolve against whatever base URL the
 * client is built with.
 */
public interface AutoPayApi {

    /**
     * 自动连载订单列表
     */
    @BaseUrl(BaseUrlType.PAY)
    @GET("app/purchase/list")
    Observable<HomeResponse<AutoPayResult>> getPurchaseList(
            @Query("version") int version,
            @Query("startIndex") int startIndex);

    /**
     * 设置自动连载状态
     */
    @BaseUrl(BaseUrlType.PAY)
    @POST("app/purchase/setup")
    Observable<HomeResponse<Boolean>> setAutoPay(
            @Query("titleNo") int titleNo,
            @Query("autoPay") int autoPay);


    /**
     * 获取漫画自动连载优先级
     */
    @GET("app/member/setOrder")
    Observable<HomeResponse<AutoPayOrderResult>> fetchOrderSetting(
            @Query("deductionSeq") String deductionSeq);

    /**
     * 获取排序后顺序
     */
    @GET("app/member/display")
    Observable<HomeResponse<AutoPayOrderResult>> getDisplayOrder();
}

package com.naver.linewebtoon.talvono.other

import com.naver.linewebtoon.pay.model.ProductInfoResult
import com.naver.linewebtoon.setting.recharge.NaverNoticeLoader

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface RechargeListener : NaverNoticeLoader {
    fun onProductInfoLoaded(result: ProductInfoResult?) {}

    fun onRechargeCompleted() {}

    fun onRechargeFailed(errStrMsg: String?) {}
}

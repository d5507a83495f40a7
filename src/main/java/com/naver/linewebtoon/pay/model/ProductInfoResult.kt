package com.naver.linewebtoon.pay.model

import com.naver.linewebtoon.kpay.core.model.Account
import java.io.Serializable

/**
 * 充值商品列表和余额
 */
data class ProductInfoResult(
    val account: Account? = null,
    val productList: List<ProductInfo> = emptyList()
) : Serializable

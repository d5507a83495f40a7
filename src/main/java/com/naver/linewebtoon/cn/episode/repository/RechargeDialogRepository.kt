package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.pay.model.ProductInfoResult

/**
 * Source of recharge product info for the recharge dialog.
 */
interface RechargeDialogRepository {
    /**
     * A null result means no product info is available.
     */
    suspend fun getProductInfo(pathVersion: Int): ProductInfoResult?
}

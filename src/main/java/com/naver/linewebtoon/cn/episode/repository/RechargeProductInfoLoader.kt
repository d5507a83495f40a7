package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.pay.model.ProductInfoResult
import javax.inject.Inject

/**
 * Delegates to RechargeDialogRepository, passing pathVersion through unchanged.
 */
class RechargeProductInfoLoader @Inject constructor(
    private val rechargeDialogRepository: RechargeDialogRepository
) {
    suspend fun loadProductInfo(pathVersion: Int): ProductInfoResult? {
        return rechargeDialogRepository.getProductInfo(pathVersion)
    }
}

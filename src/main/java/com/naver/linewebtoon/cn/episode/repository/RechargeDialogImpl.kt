package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import com.naver.linewebtoon.pay.model.ProductInfoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.PayApi
import app.network2.ServiceFactory
import javax.inject.Inject

class RechargeDialogImpl @Inject constructor() : RechargeDialogRepository {
    /**
     * Switches to the IO dispatcher so the request stays off the caller's thread.
     */
    override suspend fun getProductInfo(pathVersion: Int) = withContext(Dispatchers.IO) {
        // The safe call means a null response from getProductInfo yields null instead of a
        // converted result.
        ServiceFactory.createService(PayApi::class.java).getProductsByVersion(pathVersion)?.toResult<ProductInfoResult>()
    }

}

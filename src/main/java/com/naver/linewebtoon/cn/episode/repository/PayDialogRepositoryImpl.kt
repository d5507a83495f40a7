package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.PayApi
import app.network2.ServiceFactory
import javax.inject.Inject

/**
 * Each call builds a fresh PayApi through ServiceFactory, so this class keeps no state and needs
 * no constructor arguments to be injected.
 */
class PayDialogRepositoryImpl @Inject constructor() : EpisodeSubmitRepository {
    /**
     * 调用接口体验券支付
     */
    override suspend fun useCoupon(
        titleNo: Int,
        episodeNo: Int,
        couponCode: String,
        autoPay: Int,
        forwardModule: String?
    ) = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher so the blocking request never holds the caller's thread; only
        // message.result is returned and the rest of the response is dropped.
        ServiceFactory.createService(PayApi::class.java)
            .useCoupon(titleNo, episodeNo, couponCode, autoPay, forwardModule)
            .message.result
    }

    override suspend fun borrow(titleNo: Int, episodeNo: Int): SubmitResult? =
        withContext(Dispatchers.IO) {
            // Borrow sends just the title and episode numbers, with no forwardModule or autoPay.
            ServiceFactory.createService(PayApi::class.java)
                .borrowEpisode(titleNo, episodeNo).message.result
        }

    /**
     * 免费解锁
     */
    override suspend fun free(
        titleNo: Int,
        episodeNo: Int,
        forwardModule: String?
    ): SubmitResult? =
        withContext(Dispatchers.IO) {
            // Free unlock passes forwardModule through unchanged, even when it is null.
            ServiceFactory.createService(PayApi::class.java)
                .useCouponWithModule(titleNo, episodeNo, forwardModule)
                .message.result
        }

    override suspend fun pay(
        titleNo: Int,
        episodeNo: Int,
        comboId: Int,
        forwardModule: String?,
        autoPay: Int?
    ): SubmitResult? =
        withContext(Dispatchers.IO) {
            // Unlike useCoupon, autoPay here is nullable and goes to the API as given.
            ServiceFactory.createService(PayApi::class.java)
                .submitTrade(titleNo, episodeNo, comboId, forwardModule, autoPay)
                .message
                .result
        }
}

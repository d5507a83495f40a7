package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult
import javax.inject.Inject

class CouponUseCase @Inject constructor(
    private val payDialogRepository: EpisodeSubmitRepository
) {

    suspend fun useCoupon(
        titleNo: Int,
        episodeNo: Int,
        couponCode: String,
        autoPay: Int,
        forwardModule: String?
    ): SubmitResult? {
        // autoPay is a non-null Int here, so callers must always pick a value before redeeming a
        // coupon.
        return payDialogRepository.useCoupon(
            titleNo,
            episodeNo,
            couponCode,
            autoPay,
            forwardModule
        )
    }
}

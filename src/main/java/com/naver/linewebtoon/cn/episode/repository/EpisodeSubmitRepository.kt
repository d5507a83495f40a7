package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult

/**
 * Each submit variant returns null when no result is available, so callers must handle null.
 */
interface EpisodeSubmitRepository {
    suspend fun submitWithForwardModule(
        titleNo: Int,
        episodeNo: Int,
        forwardModule: String?
    ): SubmitResult?

    suspend fun submitWithCoupon(
        titleNo: Int,
        episodeNo: Int,
        couponCode: String,
        autoPay: Int,
        forwardModule: String?
    ): SubmitResult?

    suspend fun submitWithCombo(
        titleNo: Int,
        episodeNo: Int,
        comboId: Int,
        forwardModule: String?,
        autoPay: Int?
    ): SubmitResult?

    suspend fun submit(
        titleNo: Int,
        episodeNo: Int
    ): SubmitResult?
}

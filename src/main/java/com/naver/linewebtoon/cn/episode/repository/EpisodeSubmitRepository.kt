package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult

/**
 * Each submit variant returns null when no result is available, so callers must handle null.
 */
interface EpisodeSubmitRepository {
    suspend fun free(
        titleNo: Int,
        episodeNo: Int,
        forwardModule: String?
    ): SubmitResult?

    suspend fun useCoupon(
        titleNo: Int,
        episodeNo: Int,
        couponCode: String,
        autoPay: Int,
        forwardModule: String?
    ): SubmitResult?

    suspend fun pay(
        titleNo: Int,
        episodeNo: Int,
        comboId: Int,
        forwardModule: String?,
        autoPay: Int?
    ): SubmitResult?

    suspend fun borrow(
        titleNo: Int,
        episodeNo: Int
    ): SubmitResult?
}

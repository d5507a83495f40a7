package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Each property has a default, so Kotlin makes a no-argument constructor path; absent strings
 * become empty and flags false, while coupon and the three benefit lists stay null.
 */
data class VipInfo(
    val vipStatus: Boolean = false,
    val nickName: String = "",
    val headImage: String = "",
    val vipTypeText: String = "",
    val vipEndTime: String = "",
    val coupon: CardNumber? = null,
    val expire: Boolean = false,
    val couponExpireTag: Boolean = false,
    val bottomTips: String = "",
    val firstBottomTips: String = "",
    val secondBottomTips: String = "",
    val banner: String = "",
    val vipBanner: String = "",
    val cardBenefitsShow: List<CardBenefit>? = null,
    val show: List<CardBenefit>? = null,
    val anotherShow: List<CardBenefit>? = null,
    val continuousVip: Boolean = false,
    val wasVip: Boolean = false
) : Serializable

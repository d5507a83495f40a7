package com.naver.linewebtoon.limitpay.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields have defaults, so absent values become zero or empty; Parcelize lets a product travel
 * in an Intent or Bundle unchanged.
 */
@Parcelize
data class LimitPayProduct(
    val id: Int = 0,
    val productId: String = "",
    val name: String = "",
    val price: Int = 0,
    val originPrice: Int = 0,
    val originCoinPrice: Int = 0,
    val gift: Int = 0,
    val defaultGift: Int = 0,
    val firstPay: String = "",
    val status: String = "",
    val icon: String = ""
):Parcelable

package com.naver.linewebtoon.limitpay.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so a missing image address arrives as empty rather than
 * null; Parcelize lets the whole set be passed between screens.
 */
@Parcelize
data class LimitPayImageResource(
    val rightNormal: String = "",
    val rightDrag: String = "",
    val popOneBackground: String = "",//第一次弹窗背景
    val popOneGif: String = "",//第一次弹窗的动图
    val popTwoBackground: String = "",//第二次弹窗背景
    val popTowGif: String = "",//第二次弹窗的动图
):Parcelable

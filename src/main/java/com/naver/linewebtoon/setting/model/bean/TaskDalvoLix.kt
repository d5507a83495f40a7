package com.naver.linewebtoon.setting.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskDalvoLix(
        var saturdayCount: Int = 0,
        val saturdayGrantCount: Int = 0,
        var sundayCount: Int = 0,
        val sundayGrantCount: Int = 0,
        var isReceived: Boolean = false,
        var couponCount: Int = 0,
        val couponReceivedCount: Int = 0,
        var isVoted: Boolean = false,
        val saturdayStatus: Int = 0,
        val sundayStatus: Int = 0
): Parcelable {
        /**
         * Explicit setters alongside the var properties let callers use setIsReceived/setIsVoted
         * call syntax.
         */
        fun setIsReceived(b: Boolean) {
                isReceived = b
        }

        fun setIsVoted(b: Boolean) {
                isVoted = b
        }
}

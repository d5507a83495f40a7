package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员月票信息
 */
@Parcelize
data class MemberGarreVioInfo(
        /**
         * 本月拥有的月票数量
         */
        val passCount: Int = 0,
        /**
         * 赠品
         */
        val adventPassCount: Int = 0,
        /**
         * 到期时间
         */
        val adventPassTime: Long = 0

) : Parcelable

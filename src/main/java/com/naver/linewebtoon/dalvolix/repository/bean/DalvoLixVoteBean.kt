package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a missing value reads as 0 or an empty string, not null.
 * isNeedShowProgress is the only var and can change after creation.
 */
@Parcelize
data class DalvoLixVoteBean(
    val voteGarreVio: Long = 0,
    val nickName: String = "",
    val authorName: String = "",
    val showType: String = "",
    val needGarreVio: Long = 0,
    val titleName: String = "",
    val giftText: String = "",
    val thanksText: String = "",
    val picAuthorName: String = "", // 画师
    var isNeedShowProgress: Boolean = false, // 是否需要展示进度
) : Parcelable {
}

package com.naver.linewebtoon.episode.viewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewUserActivityBean(
    var title: String = "",
    var subTitle: String = "",
    var episodeCount: Int = 0,
    var coinCount: Int = 0,
    var beanCount: Int = 0,
    var introduce: String = "",
    var productId: String = "",
    var activityName: String = ""
) : Parcelable

package com.naver.linewebtoon.cn.common.model

import com.naver.linewebtoon.base.model.ServiceInfo
import com.naver.linewebtoon.common.model.CountryInfo

class AppFoundationInfo : SplashInfo() {

    var serviceInfo: ServiceInfo? = null

    var countryInfo: CountryInfo? = null

    /**
     * Defaults to 0 until assigned.
     */
    var currentTime: Long = 0
}

package com.naver.linewebtoon.setting.model.bean

/**
 * All fields have defaults, so the class has a no-argument constructor and a missing field keeps
 * its default value.
 */
data class AccAdvResult (
        var code: Int = 0,
        var message: String? = "",
        var status: String? = ""
)

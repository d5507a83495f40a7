package com.naver.linewebtoon.appactive.ocpa.model

/**
 * Mutable data class; equality and hashCode use all eight properties.
 */
data class OcpaActivePostBody(
    var muid: String,
    var appid: Int,
    var conv_time : String,
    var encstr : String,
    var encver : String,
    var advertiser_id : Int,
    var app_type : String,
    var conv_type : String
)

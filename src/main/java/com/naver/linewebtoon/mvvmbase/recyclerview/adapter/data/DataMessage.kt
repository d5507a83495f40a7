package com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data

import java.io.Serializable

/**
 * Defaults give an empty message, so holders always have a non-null message before initHolder
 * runs.
 */
data class DataMessage(
    val what: Int = 0,
    val arg1:String = "",
    val arg2: String="",
    val obj: Any?=null,
    val obj2: Any?=null,
    val extra: Any? = null
): Serializable

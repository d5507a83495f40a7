package com.naver.linewebtoon.mvvmbase.adapter.data

import java.io.Serializable

/**
 * Serializable so it can travel in an Intent or Bundle; every field defaults, so DataMessage() is
 * an empty message.
 */
data class DataMessage(val what:Int=0, val arg1: String="", val arg2: String="", val obj:Any?=null, val obj2:Any?=null):Serializable

package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.home.model.bean.HomeResponse

/**
 * The payload of a response envelope (message.result), or null when there is none.
 */
fun <T> HomeResponse<T>?.extractData(): T? = this?.message?.result

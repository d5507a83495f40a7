package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.base.bean.RxBaseMessage
import com.naver.linewebtoon.base.bean.RxBaseResponse

/** The envelope's message (its code, text and result), or null when the answer has none. */
fun <T> unwrapData(response: RxBaseResponse<T>): RxBaseMessage<T>? = response.message

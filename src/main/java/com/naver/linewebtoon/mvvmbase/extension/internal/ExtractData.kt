/*
 * Unwraps the payload from the response envelopes, reading message.result or data depending on the
 * envelope type, with null-safe receivers.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.base.bean.RxBaseResponse2
import com.naver.linewebtoon.home.model.bean.HomeResponse

/**
 * The payload of a response envelope (message.result), or null when there is none.
 */
fun <T> HomeResponse<T>?.extractData(): T? = this?.message?.result

/** The payload (message.result) as the type the response declares; null passes through. */
@Suppress("UNCHECKED_CAST")
fun <T> HomeResponse<T>?.toData(): T = extractData() as T

@Suppress("UNCHECKED_CAST")
fun <T> RxBaseResponse<T>?.toData(): T = this?.message?.result as T

/**
 * This envelope keeps its payload in data, not in message.result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RxBaseResponse2<T>?.toData(): T = this?.data as T

/**
 * Another name for toData.
 */
fun <T> HomeResponse<T>?.toResult(): T = toData()

/** The payload (data); a response without one fails with the server's code and message. */
fun <T> RxBaseResponse2<T>?.requireData(): T =
    this?.data ?: throw IllegalStateException("No data in response: code=${this?.code}, message=${this?.message}")

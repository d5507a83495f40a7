/*
 * Unwraps the RxBaseResponse envelope, turning each kind of failure into ApiError, and tests for
 * success without throwing.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.common.network.ApiError

/**
 * The payload of a coroutine service's answer (message.result); an answer without a message, with a
 * code other than 200, or without a result throws ApiError, which the caller's view model catches.
 */
fun <T> RxBaseResponse<T>?.toResult(): T {
    // A null response and an envelope without a message fail the same way.
    val message = this?.message ?: throw ApiError("", "empty response")
    if (message.code != 200) {
        // E.g. code 404 with message "not found" throws ApiError("404", "not found").
        throw ApiError(message.code.toString(), message.message)
    }
    return message.result ?: throw ApiError(message.code.toString(), "no result")
}

/** Whether the server answered code 200. */
val RxBaseResponse<*>?.isSuccess: Boolean
    get() = this?.message?.code == 200

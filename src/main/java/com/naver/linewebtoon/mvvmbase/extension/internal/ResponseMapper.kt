/*
 * Both overloads share one rule; the non-null one widens its argument to reuse it and asserts that
 * the mapped value is non-null.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.base.bean.RxBaseResponse

/**
 * The http-call helpers' default mapping: an RxBaseResponse becomes its result (toResult, which
 * throws ApiError for a failed answer); any other value passes unchanged.
 */
object ResponseMapper {
    /**
     * Any other value, null included, passes through as it is.
     */
    fun map(response: Any?): Any? = if (response is RxBaseResponse<*>) response.toResult() else response

    /** For a non-null response, whose mapping (a result or the value itself) is non-null too. */
    @JvmName("mapValue")
    fun map(response: Any): Any = map(response as Any?)!!
}

package com.naver.linewebtoon.mvvmbase.extension.internal

import com.naver.linewebtoon.base.bean.RxBaseResponse

/**
 * The http-call helpers' default mapping: an RxBaseResponse becomes its result (toResult, which
 * throws ApiError for a failed answer); any other value passes unchanged.
 */
object ResponseMapper {
    fun map(response: Any?): Any? = if (response is RxBaseResponse<*>) response.toResult() else response
}

/** The same mapping under the names the flow and Rx helpers call. */
object NoticeRequestThread {
    fun transform(response: Any?): Any? = ResponseMapper.map(response)

    fun mapResult(response: Any?): Any? = ResponseMapper.map(response)

    fun unwrap(response: Any?): Any? = ResponseMapper.map(response)
}

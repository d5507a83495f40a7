package com.naver.linewebtoon.mvvmbase.extension.internal

import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridges a flow collector to an Rx Consumer, forwarding each emitted value as is.
 */
internal class SuccessCollector(private val success: Consumer<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        success.accept(value)
    }
}

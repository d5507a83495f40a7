package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Success handler that ignores the value, kept as a no-op default.
 */
internal object HttpCallFlow6 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {}
}

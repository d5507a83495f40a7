package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Default success handler that ignores the result and returns nothing.
 */
internal object HttpCallFlow2 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {}
}

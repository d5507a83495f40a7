package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Success callback that ignores its value, for calls run only for side effects.
 */
internal object HttpCallRxNoOp : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Does nothing.
    }
}

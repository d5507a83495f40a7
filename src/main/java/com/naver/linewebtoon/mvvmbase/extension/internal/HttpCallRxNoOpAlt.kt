package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Same discard-everything callback as HttpCallRxNoOp; the delivered value is never read.
 */
internal object HttpCallRxNoOpAlt : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Does nothing.
    }
}

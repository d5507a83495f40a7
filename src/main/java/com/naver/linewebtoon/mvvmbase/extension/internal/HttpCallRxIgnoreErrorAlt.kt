package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Same swallowing behaviour as HttpCallRxIgnoreError; any error given is discarded silently.
 */
internal object HttpCallRxIgnoreErrorAlt : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Does nothing
    }
}

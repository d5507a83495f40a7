package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Error handler that drops every Throwable; failures passed here leave no trace.
 */
internal object HttpCallRxIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Does nothing
    }
}

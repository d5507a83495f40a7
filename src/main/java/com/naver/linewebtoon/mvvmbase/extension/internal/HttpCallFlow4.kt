package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Failure handler that swallows the error without acting on it.
 */
internal object HttpCallFlow4 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}

package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Default failure handler that ignores the error, so a failed call does nothing.
 */
internal object HttpCallFlow1 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}

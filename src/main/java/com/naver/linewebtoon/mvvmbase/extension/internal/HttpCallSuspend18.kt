package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Empty failure callback that discards the Throwable.
 */
val httpCallSuspend18 = { t: Throwable -> }

package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Empty failure callback: accepts any Throwable and ignores it.
 */
val httpCallSuspend15 = { t: Throwable -> }

package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Empty success callback: accepts any response, including null, and ignores it.
 */
val httpCallSuspend16 = { response: Any? -> }

package com.naver.linewebtoon.mvvmbase.extension.internal

import service.ServiceFactory

/**
 * Runs a suspending request on the service for [T] and returns its result.
 * */
internal suspend inline fun <reified T : Any> httpCallSuspend(
    crossinline method: suspend T.() -> Any?,
) = ServiceFactory.create(T::class.java)
    .method()

package com.naver.linewebtoon.mvvmbase.extension.internal

import app.network2.ServiceFactory

/**
 * Runs a suspending request on the service for [T] and returns its result.
 * */
internal suspend inline fun <reified T : Any> httpCallSuspend(
    crossinline method: suspend T.() -> Any?,
) = ServiceFactory.createService(T::class.java)
    .method()

package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.network2.ServiceFactory

/**
 * Runs a flow request on the service for [T], maps each result on the IO dispatcher,
 * reports errors to [fail] and delivers mapped results to [success].
 * */
internal suspend inline fun <reified T : Any> httpCallFlow(
    crossinline method: suspend T.() -> Flow<Any?>,
    crossinline mapper: (Any?) -> Any?,
    crossinline fail: (Throwable) -> Unit,
    crossinline success: (Any?) -> Unit,
) = ServiceFactory.createService(T::class.java)
    .method()
    .map { mapper(it) }
    .flowOn(Dispatchers.IO)
    .catch { fail(it) }
    .collect { success(it) }

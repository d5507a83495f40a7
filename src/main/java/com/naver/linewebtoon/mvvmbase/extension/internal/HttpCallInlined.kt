package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

/**
 * Suspends the caller until the call ends. T must be a service interface that ServiceFactory can
 * build; reified T supplies its class at runtime.
 */
suspend inline fun <reified T> httpCallSuspend(
    noinline method: suspend (T) -> Any?,
    success: (Any?) -> Unit = {},
    fail: (Throwable) -> Unit = {},
) {
    try {
        withContext(Dispatchers.IO) {
            val service = ServiceFactory.createService(T::class.java)
            method.invoke(service)
        }.let {
            // Runs after withContext returns, so success runs on the caller's dispatcher, not IO.
            success(ResponseMapper.map(it))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        fail(e)
    }
}

package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.network2.ServiceFactory

/**
 * Creates the service of type T, runs method on Dispatchers.IO, passes any upstream error to fail,
 * and passes each transformed value to success.
 */
internal inline suspend fun <reified T> httpCallFlow3(
    noinline method: suspend T.() -> Flow<*>,
    noinline fail: (Throwable) -> Unit,
    noinline success: (Any?) -> Unit
) {
    (ServiceFactory.createService(T::class.java) as T).method()
        .flowOn(Dispatchers.IO)
        .catch { fail(it) }
        .collect { success(ResponseMapper.map(it)) }
}

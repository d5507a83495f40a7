package com.naver.linewebtoon.mvvmbase.extension.internal

import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.network2.ServiceFactory

/**
 * Same flow as httpCallFlow3, but with Rx Consumers for both callbacks and a caller-supplied
 * mapper.
 */
internal suspend fun httpCallFlow11(
    method: suspend Any.() -> Flow<Any>,
    clazz: Class<Any>,
    mapper: Any.() -> Any,
    fail: Consumer<Throwable>,
    success: Consumer<Any?>
) {
    ServiceFactory.createService(clazz).method()
        .map { mapper(it) }
        .flowOn(Dispatchers.IO)
        .catch { fail.accept(it) }
        .collect(SuccessCollector(success))
}

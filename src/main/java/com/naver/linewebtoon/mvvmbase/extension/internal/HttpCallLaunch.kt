package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

/**
 * Returns at once; the call runs in a new coroutine of this scope and stops if the scope is
 * cancelled.
 */
inline fun <reified T> CoroutineScope.httpCallSuspend(
    noinline method: suspend (T) -> Any?,
    noinline success: (Any?) -> Unit = {},
    noinline fail: (Throwable) -> Unit = {},
) {
    launch {
        try {
            withContext(Dispatchers.IO) {
                val service = ServiceFactory.createService(T::class.java)
                method.invoke(service)
            }.let {
                // Back on the scope's dispatcher here, so success can touch UI state when the
                // scope uses the main dispatcher.
                success(ResponseMapper.map(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail(e)
        }
    }
}

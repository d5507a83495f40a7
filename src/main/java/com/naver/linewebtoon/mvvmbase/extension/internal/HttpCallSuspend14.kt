package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

inline fun <reified T : Any> httpCallSuspend14(
    scope: CoroutineScope,
    noinline method: suspend (T) -> Any,
    noinline fail: (Throwable) -> Unit,
    noinline success: (Any) -> Unit,
    noinline mapper: (Any) -> Any
) {
    scope.launch(block = {
        try {
            // method runs on the IO dispatcher, while mapper and success run back on the scope's
            // own dispatcher.
            val r = withContext(Dispatchers.IO) { method(ServiceFactory.createService(T::class.java)) }
            success(mapper(r))
        } catch (e: Exception) {
            e.printStackTrace()
            // fail also receives exceptions thrown by mapper or success, and cancellation of
            // scope.
            fail(e)
        }
    })
}

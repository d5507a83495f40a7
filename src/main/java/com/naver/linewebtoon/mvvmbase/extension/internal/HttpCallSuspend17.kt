package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

inline fun <reified T : Any> httpCallSuspend17(
    scope: CoroutineScope,
    noinline method: suspend (T) -> Any,
    noinline fail: (Throwable) -> Unit,
    noinline success: (Any) -> Unit
) {
    scope.launch(block = {
        try {
            // Only this call runs on IO; the mapping and success run on the scope's dispatcher.
            val r = withContext(Dispatchers.IO) { method(ServiceFactory.createService(T::class.java)) }
            // no mapper given: the default response mapping is applied
            success(ResponseMapper.map(r))
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors from ResponseMapper.map or success land here too, as does cancellation.
            fail(e)
        }
    })
}

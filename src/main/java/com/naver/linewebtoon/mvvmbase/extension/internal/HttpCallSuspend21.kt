package com.naver.linewebtoon.mvvmbase.extension.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

public inline fun <reified T : Any> CoroutineScope.httpCallSuspend(
  noinline method: suspend T.() -> Any?,
  noinline fail: Function1<Throwable, Unit> = HttpCallSuspendIgnoreError,
  noinline success: Function1<Any?, Unit>,
  noinline mapper: Function1<Any?, Any?> = HttpCallSuspendMapper
) {
  // The launched coroutine has no return handle here; results reach the caller only through
  // success or fail.
  launch {
    try {
      // The service is created and called on the IO dispatcher.
      val data: Any? = withContext(Dispatchers.IO) {
        val api: T = ServiceFactory.createService(T::class.java)
        method(api)
      }
      // Runs back on the scope's dispatcher, so success may touch UI state; an exception thrown by
      // mapper or success also lands in fail.
      success(mapper(data))
    } catch(e: Exception) {
      e.printStackTrace()
      fail(e)
    }
  }
}

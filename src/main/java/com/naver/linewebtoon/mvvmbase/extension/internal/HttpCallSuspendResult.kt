package com.naver.linewebtoon.mvvmbase.extension.internal

import app.network2.ServiceFactory

/**
 * Runs on the caller's dispatcher with no IO switch or catch; exceptions propagate to the caller.
 */
public suspend inline fun <reified T : Any> httpCallSuspendResult(noinline method: suspend T.() -> Any?): Any? {
  val api: T = ServiceFactory.createService(T::class.java)
  return method(api)
}

package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Passes the response to ResponseMapper.map, same as HttpCallSuspendMapper.
 */
public object HttpCallSuspend5 : Function1<Any?, Any?> {
    public override fun invoke(response: Any?): Any? = ResponseMapper.map(response)
}

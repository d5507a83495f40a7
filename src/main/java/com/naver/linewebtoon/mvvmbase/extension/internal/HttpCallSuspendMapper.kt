/*
 * One shared instance usable as a default argument; the result of ResponseMapper.map is returned
 * as is.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Default mapper for httpCallSuspend; passes the raw response through ResponseMapper.map unchanged
 * in any other way.
 */
public object HttpCallSuspendMapper : Function1<Any?, Any?> {
    public override fun invoke(response: Any?): Any? = ResponseMapper.map(response)
}

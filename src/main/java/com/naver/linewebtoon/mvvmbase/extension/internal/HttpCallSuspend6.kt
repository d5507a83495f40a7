package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * No-op callback taking any value; ignores its argument.
 */
public object HttpCallSuspend6 : Function1<Any?, Unit> {
    public override fun invoke(it: Any?): Unit {
    }
}

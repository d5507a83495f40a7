package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Default failure callback for httpCallSuspend: does nothing, so errors are only printed.
 */
public object HttpCallSuspend2 : Function1<Any?, Unit> {
    public override fun invoke(it: Any?): Unit {
    }
}

package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * No-op failure callback; the Throwable is discarded.
 */
public object HttpCallSuspend4 : Function1<Throwable, Unit> {
    public override fun invoke(it: Throwable): Unit {
    }
}

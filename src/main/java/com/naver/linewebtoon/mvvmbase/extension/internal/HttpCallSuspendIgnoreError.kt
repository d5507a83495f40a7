/*
 * One shared instance serves as a failure callback that ignores whatever it is given.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Default failure callback for httpCallSuspend: does nothing, so errors are only printed.
 */
public object HttpCallSuspendIgnoreError : Function1<Any?, Unit> {
    public override fun invoke(it: Any?): Unit {
    }
}

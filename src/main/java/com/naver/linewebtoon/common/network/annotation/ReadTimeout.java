/*
 * Kept at run time so it can be read while calls run; allowed on methods and interfaces, with an
 * int timeout measured in timeUnit, e.g. 30 with SECONDS.
 */
package com.naver.linewebtoon.common.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Per-call timeout of a Retrofit method or interface, applied by app.network.TimeoutInterceptor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ReadTimeout {
    int timeout();

    TimeUnit timeUnit();
}

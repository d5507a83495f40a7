/*
 * Runtime retention keeps it readable while requests run; it may sit on a single method or on a
 * whole interface, and its value is one BaseUrlType whose getUrl gives the host.
 */
package com.naver.linewebtoon.common.network.annotation;

import com.naver.linewebtoon.common.network.retrofit.BaseUrlType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The host a Retrofit method or interface is sent to, applied by app.network.BaseUrlInterceptor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface BaseUrl {
    BaseUrlType value();
}

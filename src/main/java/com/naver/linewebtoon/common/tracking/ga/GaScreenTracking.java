package com.naver.linewebtoon.common.tracking.ga;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Google Analyst Screen 监听
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GaScreenTracking {

    /** 页面地址 */
    String value();

    /** 强迫页面不统计 */
    boolean ignore() default false;
}

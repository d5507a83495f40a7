package com.naver.linewebtoon.common.tracking.ga;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Screen name of an activity for screen tracking.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenTracking {

    /** 页面名称 */
    String screenName();
}

package com.naver.linewebtoon.drm.common.annotation

/**
 * Kept at runtime so tooling can find marked classes by reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoArg

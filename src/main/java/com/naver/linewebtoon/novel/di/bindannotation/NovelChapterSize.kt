package com.naver.linewebtoon.novel.di.bindannotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the injected chapter size, keeping it apart from other bindings of the same type.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class NovelChapterSize

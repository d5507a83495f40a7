package com.naver.linewebtoon.novel.di.bindannotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier that tells apart injected values of the same type; BINARY retention keeps it in class
 * files for the injection processor.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class NovelChapter

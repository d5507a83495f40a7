package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import qc.a;

/**
 * Entry point in the activity component that NovelChapterActivity casts to for member injection.
 */
@InstallIn({a.class})
@OriginatingElement(topLevelClass = NovelChapterActivity.class)
@GeneratedEntryPoint
public interface ChapterActivityInjector {
  void injectChapterActivity(NovelChapterActivity novelChapterActivity);
}

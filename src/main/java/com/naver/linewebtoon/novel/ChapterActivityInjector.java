package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Entry point in the activity component that NovelChapterActivity casts to for member injection.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = NovelChapterActivity.class)
@GeneratedEntryPoint
public interface ChapterActivityInjector {
  void injectChapterActivity(NovelChapterActivity novelChapterActivity);
}

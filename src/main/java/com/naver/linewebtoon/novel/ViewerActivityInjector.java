package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Entry point in the activity component that NovelViewerActivity casts to for member injection.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = NovelViewerActivity.class)
@GeneratedEntryPoint
public interface ViewerActivityInjector {
  void injectViewerActivity(NovelViewerActivity novelViewerActivity);
}

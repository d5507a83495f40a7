package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import qc.a;

/**
 * Entry point in the activity component that NovelViewerActivity casts to for member injection.
 */
@InstallIn({a.class})
@OriginatingElement(topLevelClass = NovelViewerActivity.class)
@GeneratedEntryPoint
public interface ViewerActivityInjector {
  void injectViewerActivity(NovelViewerActivity novelViewerActivity);
}

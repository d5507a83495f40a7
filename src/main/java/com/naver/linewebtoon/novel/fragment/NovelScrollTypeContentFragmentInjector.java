package com.naver.linewebtoon.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point on the fragment component. Its base class casts the generated component to this type
 * in order to inject.
 */
@OriginatingElement(topLevelClass = NovelScrollTypeContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelScrollTypeContentFragmentInjector {
    void inject(NovelScrollTypeContentFragment novelScrollTypeContentFragment);
}

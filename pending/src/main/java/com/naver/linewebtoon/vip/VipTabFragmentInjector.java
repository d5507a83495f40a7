package com.naver.linewebtoon.vip;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import components.FragmentComponent;

/**
 * Hilt entry point that the component implements; Hilt_VipTabFragment casts generatedComponent()
 * to it to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VipTabFragment.class)
public interface VipTabFragmentInjector {
  void inject(VipTabFragment fragment);
}

package com.naver.linewebtoon.vip;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that the component implements; Hilt_VipTabFragment casts generatedComponent()
 * to it to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VipTabFragment.class)
public interface VipTabFragmentInjector {
  void injectVipTabFragment(VipTabFragment fragment);
}

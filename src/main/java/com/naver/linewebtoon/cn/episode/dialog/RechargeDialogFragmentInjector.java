/*
 * Entry point for the fragment component to inject RechargeDialogFragment.
 */
package com.naver.linewebtoon.cn.episode.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent makes each fragment component implement this interface, which is
 * what lets the cast in injectFragment succeed.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RechargeDialogFragment.class
)
@GeneratedEntryPoint
public interface RechargeDialogFragmentInjector {
  /**
   * Fragment-component entry point used by Hilt_RechargeDialogFragment to inject the fragment.
   */
  void injectRechargeDialogFragment(RechargeDialogFragment fragment);
}

/*
 * Fragment-component entry point: Hilt_BuyDialogFragment casts its component to this interface and
 * passes the dialog to injectBuyDialogFragment, at most once per instance.
 */
package com.naver.linewebtoon.cn.episode.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BuyDialogFragment.class
)
@GeneratedEntryPoint
public interface BuyDialogFragmentInjector {
  /**
   * Fragment-component entry point used by Hilt_BuyDialogFragment to inject the fragment.
   */
  void injectBuyDialogFragment(BuyDialogFragment fragment);
}

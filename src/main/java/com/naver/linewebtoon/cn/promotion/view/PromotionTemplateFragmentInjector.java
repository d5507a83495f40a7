package com.naver.linewebtoon.cn.promotion.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/** Generated entry point to define the the hilt injector for the PromotionTemplateFragment. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PromotionTemplateFragment.class)
@GeneratedEntryPoint
public interface PromotionTemplateFragmentInjector {
    /**
     * Fragment-component entry point used by Hilt_PromotionTemplateFragment to inject the
     * fragment.
     */
    void injectFragment(PromotionTemplateFragment promotionTemplateFragment);
}

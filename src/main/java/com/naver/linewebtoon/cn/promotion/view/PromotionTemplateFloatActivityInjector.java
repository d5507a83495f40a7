package com.naver.linewebtoon.cn.promotion.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/** Generated entry point to define the the hilt injector for the PromotionTemplateFloatActivity. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PromotionTemplateFloatActivity.class)
@GeneratedEntryPoint
public interface PromotionTemplateFloatActivityInjector {
    /**
     * The float activity's injection entry point; its method name must match the call in the Hilt
     * base class.
     */
    void injectFloatActivity(PromotionTemplateFloatActivity promotionTemplateFloatActivity);
}

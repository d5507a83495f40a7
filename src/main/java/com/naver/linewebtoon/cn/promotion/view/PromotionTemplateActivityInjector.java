package com.naver.linewebtoon.cn.promotion.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/** Generated entry point to define the the hilt injector for the PromotionTemplateActivity. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PromotionTemplateActivity.class)
@GeneratedEntryPoint
public interface PromotionTemplateActivityInjector {
    /**
     * Hilt entry point, installed in the activity component, that injects
     * PromotionTemplateActivity fields.
     */
    void injectActivity(PromotionTemplateActivity promotionTemplateActivity);
}

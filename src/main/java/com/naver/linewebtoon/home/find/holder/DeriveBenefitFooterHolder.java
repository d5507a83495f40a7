/*
 * Holds no views of its own, so the whole row is whatever its layout draws.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;

/** The blank row the adapter puts after the last module. */
public class DeriveBenefitFooterHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    public DeriveBenefitFooterHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
    }

    /**
     * Nothing to bind; the data passed is ignored and may be null.
     */
    @Override
    public void bind(BenefitModuleBean data) {
    }
}

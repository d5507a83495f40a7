/*
 * Binds like every DeriveBenefitGridHolder, as the module's name and sub name over a grid of its
 * titles; it adds no code of its own.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

/** The seven-day free titles module. */
public class DeriveBenefit7FreeListHolder extends DeriveBenefitGridHolder {

    public DeriveBenefit7FreeListHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
    }
}

/*
 * All binding comes from DeriveBenefitGridHolder: the module's name and sub name above a grid of
 * its titles, with no code of its own.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

/** The activity titles module. */
public class DeriveBenefitActivityHolder extends DeriveBenefitGridHolder {

    public DeriveBenefitActivityHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
    }
}

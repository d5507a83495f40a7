/*
 * A DeriveBenefitGridHolder with no code of its own: the module's name and sub name above a grid
 * of its titles.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

/** The "guess you like" module. */
public class DeriveBenefitGuessULikeHolder extends DeriveBenefitGridHolder {

    public DeriveBenefitGuessULikeHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
    }
}

/*
 * Binds a recharge BenefitModuleBean into two views found once in the constructor: the name as
 * text, and the image loaded through Glide.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;

import app.session.AppPreferences;

/** The recharge module: its image and name. */
public class DeriveBenefitChargeHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    private final ImageView image;
    private final TextView title;

    public DeriveBenefitChargeHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        image = itemView.findViewById(R.id.benefit_charge_img);
        title = itemView.findViewById(R.id.benefit_charge_title);
    }

    @Override
    public void bind(BenefitModuleBean data) {
        title.setText(data.getName());
        // The image path is appended to the image server prefix from AppPreferences. A null path
        // starts no load and leaves the image view as it was.
        if (data.getImage() != null) {
            requestManager.load(AppPreferences.getInstance().getImageServer() + data.getImage()).into(image);
        }
    }
}

/*
 * Builds one BenefitGirdWidget per holder and adds it into the benefit_module_content container of
 * the module layout. Each bind sets the title views, then hands the module's titles, the Glide
 * manager and the module name to that same widget. Subclasses add nothing, so all grid modules
 * bind alike.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.home.widget.BenefitGirdWidget;

/** A benefit module shown as its name over a grid of its titles. */
abstract class DeriveBenefitGridHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    private final BenefitGirdWidget grid;

    DeriveBenefitGridHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        grid = new BenefitGirdWidget(context);
        ((ViewGroup) itemView.findViewById(R.id.benefit_module_content)).addView(grid);
    }

    @Override
    public void bind(BenefitModuleBean data) {
        setModuleTitle(data.getModuleName(), data.getModuleSubName());
        grid.setData(data.getTitleList(), requestManager, data.getModuleName());
    }
}

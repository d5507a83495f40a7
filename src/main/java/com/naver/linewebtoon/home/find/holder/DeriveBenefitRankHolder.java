/*
 * Shows a module's ranking in a ViewPager built in code and added to the module layout's content
 * container. Each bind gives the pager a new BenefitRankAdapter. When a swipe settles, the holder
 * asks the benefit page's exposure listener, if one is set, to run its idle pass.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.adapter.BenefitRankAdapter;
import com.naver.linewebtoon.home.find.callback.BenefitFragmentExposureScrollListener;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;

import java.util.ArrayList;

import display.DensityUtils;

/** The ranking module: pages of three ranked titles side by side; a settled page is reported as seen. */
public class DeriveBenefitRankHolder extends DeriveBenefitBaseHolder<BenefitModuleBean> {

    private final ViewPager pager;
    private BenefitFragmentExposureScrollListener exposureScrollListener;

    public DeriveBenefitRankHolder(View itemView, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        pager = new ViewPager(context);
        // A view made in code has no id; generateViewId gives one that no other generated id uses.
        pager.setId(View.generateViewId());
        // The height is fixed at 290 dp, converted to pixels by DensityUtils.
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(290f)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the idle state triggers the pass, so one swipe reports once rather than on
                // every drag or settling step.
                if (state == ViewPager.SCROLL_STATE_IDLE && exposureScrollListener != null) {
                    exposureScrollListener.onInnerScrollIdle();
                }
            }
        });
        ((ViewGroup) itemView.findViewById(R.id.benefit_module_content)).addView(pager);
    }

    public void setExposureScrollListener(BenefitFragmentExposureScrollListener exposureScrollListener) {
        this.exposureScrollListener = exposureScrollListener;
    }

    @Override
    public void bind(BenefitModuleBean data) {
        setModuleTitle(data.getModuleName(), data.getModuleSubName());
        // A null ranking becomes an empty list, so the adapter always gets a list. Setting a new
        // adapter also starts the pager from its first page.
        pager.setAdapter(new BenefitRankAdapter(data.getRanking() == null ? new ArrayList<>() : data.getRanking(),
                requestManager, context, data.getModuleName()));
    }
}

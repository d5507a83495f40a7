package com.naver.linewebtoon.my.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.my.adapter.GuessULikeAdapter;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

import analytics.AnalyticsEvent;

/**
 * Page-change listener that reports exposure for the page of recommended titles currently shown in
 * the ViewPager.
 */
public class GuessULikeHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {

    private final AnalyticsEvent forwardInfo;  // 用于存储传入的来源信息

    private TextView titleView;
    private ViewPager viewPager;
    private View separatorView;

    private final RequestManager glideManager;
    private final Context context;

    private boolean firstBind;

    private GuessULikeAdapter adapter;

    public GuessULikeHolder(
            @NonNull View root,
            RequestManager glideManager,
            Context context,
            ForwardType forwardType) {
        super(root);
        initViews(root);
        this.glideManager = glideManager;
        this.context = context;
        this.firstBind = true;

        this.forwardInfo = new AnalyticsEvent(forwardType.getForwardPage(),forwardType.getGetForwardModule());

    }

    /**
     * 展示猜你喜欢的TO数据
     *
     * @param model GuessULikeResult
     */
    private void showTitles(GuessULikeResult model) {
        titleView.setVisibility(View.VISIBLE);
        // A new adapter is built on every bind, so exposure state held by the previous adapter is
        // dropped with it.
        adapter = new GuessULikeAdapter(model.getDiscoveryRecommendTitleList(), glideManager, context, forwardInfo);
        viewPager.setAdapter(adapter);
        // Adds this holder again on each bind; ViewPager keeps a list, so repeated binds register
        // it more than once and onPageSelected may fire repeatedly.
        viewPager.addOnPageChangeListener(this);

        separatorView.setBackgroundColor(Color.parseColor("#f8f8f8"));
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.guess_u_like_title);
        viewPager = view.findViewById(R.id.guess_u_like_title_viewpager);
        separatorView = view.findViewById(R.id.guess_u_like_separator);
    }


    /**
     * 当猜你喜欢数据在布局中展示时，判断当前显示的曝光位置
     *
     * @param recyclerView RecyclerView
     */
    private void selectWhenLaidOut(RecyclerView recyclerView, final int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // No adapter while bind has shown no titles (an empty list): nothing to report then.
        if (layoutManager == null || adapter == null) {
            return;
        }

        int childCount = layoutManager.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.getChildAt(index);
            if (child.getId() == R.id.guess_u_like_root) {
                // Exposure is reset before the posted report so the same position can be counted
                // again.
                adapter.resetExposure();
                // Posted so the report runs after the current layout pass.
                recyclerView.post(() -> selectPage(position));
                return;
            }
        }
    }

    public void bind(GuessULikeResult model, RecyclerView recyclerView) {
        // Null model or empty list returns early, leaving the previous adapter and views as they
        // were.
        if (model == null || ListUtils.isEmpty(model.getDiscoveryRecommendTitleList())) {
            return;
        }

        showTitles(model);
        if (firstBind) {
            firstBind = false;
        }
    }

    public void resetToFirstPage(RecyclerView recyclerView) {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
            refreshCurrentPage(recyclerView);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Requires showTitles to have run first, otherwise adapter is null.
        adapter.reportExposure(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void selectPage(int position) {
        adapter.reportExposure(position);
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public void refreshCurrentPage(RecyclerView recyclerView) {
        // 按 ViewPager 当前位置重新曝光
        selectWhenLaidOut(recyclerView, viewPager.getCurrentItem());
    }
}

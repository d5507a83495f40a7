package com.naver.linewebtoon.my.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.session.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.StatusBarUtils;
import com.naver.linewebtoon.my.MyTab;
import com.naver.linewebtoon.my.adapter.MyFragmentTabPageAdapter;
import com.naver.linewebtoon.my.adapter.MyFragmentTeenTabPageAdapter;
import com.naver.linewebtoon.my.widget.AdvancedCustomTabLayout;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;
import com.naver.linewebtoon.my.widget.TutorialView;

import screen.ScreenUtils;

import java.lang.ref.WeakReference;

import guide.ActivityRefreshHub;
import guide.GuideManager;
import guide.GuideStyle;

import guidecheck.GuideCheck;
import guidecheck.GuideCondition;

import analytics.AnalyticsTracker;

import contract.MyTabView;

/**
 * Bookshelf host. Tabs are notified through MyTabView.onTabEvent with the current index and an
 * action tag.
 */
public class MyWebtoonFragment extends AbstractMyWebtoonFragment {
    private GuideManager guideManager;
    protected RequestManager requestManager;
    private int currentPageIndex;
    private MyFragmentTabPageAdapter pageAdapter;
    private boolean hiddenState;

    /**
     * Closing the tutorial also records the visit, so it is not shown again.
     */
    private static void removeTutorialView(ViewGroup decorView, TutorialView tutorial, View ignored) {
        decorView.removeView(tutorial);
        AppPreferences.getInstance().setVisitMyWebtoon(true);
    }

    private void selectCurrentTab() {
        if (contentPager != null) {
            selectTab(currentPageIndex);
        }
    }

    private void setupBlankView(View view) {
        View blankView = view.findViewById(R.id.my_fragment_blank_view);
        ViewGroup.LayoutParams blankLayoutParams = blankView.getLayoutParams();
        blankLayoutParams.height = ScreenUtils.getScreenHeight();
        blankView.setLayoutParams(blankLayoutParams);

        StatusBarUtils.setLightMode(getActivity(), true);
    }

    private void notifyChildFragments(String action) {
        // Skipped while hidden, so child tabs do not load or take over the navigation while off
        // screen.
        if (hiddenState) {
            return;
        }
        // Only fragments already created and held in the adapter's cache are told; pages not yet
        // built react when they are first selected.
        SparseArray<Fragment> fragmentArray = pageAdapter.getFragmentCache();
        for (int i = 0; i < fragmentArray.size(); i++) {
            Fragment fragment = fragmentArray.valueAt(i);
            if (fragment instanceof MyTabView) {
                ((MyTabView) fragment).onTabEvent(currentPageIndex, action);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenState = hidden;
        // Re-reads sub_tab so a navigation request with arguments moves to that page.
        // currentPageIndex is updated and the pager is moved to it before children are told.
        if (!hidden) {
            readSubTabArgument();
            selectCurrentTab();
            notifyChildFragments("hiddenChange");
            StatusBarUtils.setLightMode(getActivity(), true);
            registerRefreshCallback();
            AnalyticsTracker.getInstance().trackScreen(MyWebtoonFragment.class, "", "我的书架");
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPageIndex = position;
        navigation.setSelectedTab(position);
        notifyChildFragments("pageSelected");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }

        // Registers each resume with a fresh weak callback, so the hub does not keep the fragment
        // alive.
        registerRefreshCallback();
        notifyChildFragments("resume");

        if (isHidden()) {
            return;
        }

        AnalyticsTracker.getInstance().trackScreen(MyWebtoonFragment.class, "", "我的书架");
    }

    private void selectTab(int position) {
        // Exceptions are swallowed; an out-of-range position for the teen adapter must not crash.
        try {
            if (contentPager != null) {
                contentPager.setCurrentItem(position, false);
            }
            if (tabIndicator != null) {
                tabIndicator.setSelectedTab(position);
            }
            if (navigation != null) {
                navigation.setSelectedTab(position);
            }
        } catch (Exception ignored) {
        }
    }

    private void readSubTabArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An unknown or missing value leaves currentPageIndex as it was. Indices match the
            // emptyTextResIds order.
            String subTab = bundle.getString("sub_tab", "");
            if (MyTab.Recents.name().equals(subTab)) {
                currentPageIndex = 0;
            } else if (MyTab.Favorites.name().equals(subTab)) {
                currentPageIndex = 1;
            } else if (MyTab.Downloads.name().equals(subTab)) {
                currentPageIndex = 2;
            } else if (MyTab.PayRecord.name().equals(subTab)) {
                currentPageIndex = 3;
            } else if (MyTab.Comments.name().equals(subTab)) {
                currentPageIndex = 4;
            }
        }
    }

    private void updateTitle() {
        navigation.setTitle(isTeenMode ? R.string.favorites : R.string.my_webtoons);
    }

    private void registerRefreshCallback() {
        ActivityRefreshHub.OnRefreshListener.register(new RefreshCallback(this));
    }

    private void showTutorial() {
        if (AppPreferences.getInstance().isTeenModel()) {
            return;
        }
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();

        TutorialView tutorial = new TutorialView(getActivity());
        tutorial.setOnCloseListener(tutorialView -> removeTutorialView(decorView, tutorial, tutorialView));

        decorView.addView(tutorial, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setupViewPager() {
        readSubTabArgument();
        requestManager = Glide.with(this);
        pageAdapter = isTeenMode ? new MyFragmentTeenTabPageAdapter(getChildFragmentManager(), navigation)
                : new MyFragmentTabPageAdapter(getChildFragmentManager(), navigation);
        // With a limit of 5, all five normal tabs stay alive, so cached fragments keep receiving
        // notifications.
        contentPager.setOffscreenPageLimit(isTeenMode ? 1 : 5);
        contentPager.setAdapter(pageAdapter);
        contentPager.addOnPageChangeListener(this);
        // Reads the preference again, not isTeenMode, so the two can differ if the setting
        // changed.
        if (AppPreferences.getInstance().isTeenModel()) {
            tabIndicator.setVisibility(View.GONE);
        } else {
            tabIndicator.setupWithViewPager(contentPager);
            // Posted so the page is selected after the pager has been laid out with its adapter.
            contentPager.post(this::selectCurrentTab);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setupBlankView(view);
        setupViewPager();
        updateTitle();
        if (!AppPreferences.getInstance().isVisitMyWebtoon()) {
            showTutorial();
        }
        showGuide((ViewGroup) view);
    }

    /**
     * Only Recents and Favorites can be picked by name; other names are ignored.
     */
    public void selectTabByName(String name) {
        if (MyTab.Recents.name().equals(name)) {
            selectTab(0);
        }
        if (MyTab.Favorites.name().equals(name)) {
            selectTab(1);
        }
    }

    protected void showGuide(ViewGroup rootView) {
        GuideCheck guideCheck = new GuideCondition();
        if (guideCheck.isAvailable()) {
            guideManager = new GuideManager(new GuideStyle(), getActivity());
            guideManager.setCheck(guideCheck);
            guideManager.show(rootView);
        }
    }

    public void refreshGuide() {
        // No refresh while a guide is on screen; guideManager exists only when showGuide found the
        // condition available.
        if (guideManager != null && !guideManager.isShowing()) {
            guideManager.refresh(true, requestManager);
        }
    }

    public static class RefreshCallback implements ActivityRefreshHub.OnRefreshListener {
        WeakReference<MyWebtoonFragment> fragmentRef;

        RefreshCallback(MyWebtoonFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh() {
            MyWebtoonFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.refreshGuide();
            }
        }
    }
}

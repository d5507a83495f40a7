package com.naver.linewebtoon.home;

import app.forward.BannerForwards;
import app.home.exposure.ExposureTracker;
import exposure.MenuEventLogger;
import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.DateConverter;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.util.StatusBarUtils;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeMenu;
import com.naver.linewebtoon.home.model.bean.HomeMenuList;
import com.naver.linewebtoon.home.viewmodel.HomeViewModel;
import com.naver.linewebtoon.main.TabFragment;
import com.naver.linewebtoon.search.SearchActivity;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.setting.task.TaskActivity;
import com.naver.linewebtoon.title.genre.GenreTitleActivity;

import display.DensityUtils;
import screen.ScreenUtils;
import analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HomeFragment extends TabFragment implements FindPageTabFragment.ScrollCallback, FindPageTabFragment.HeaderCallback {
    public static volatile int currentTabPosition;
    private static Handler delayHandler = new Handler();
    private List<HomeMenu> menuList;
    private List<View> tabViews = new ArrayList<>();
    private String currentHotWords = "";
    private HashMap<Integer, Float> scrollProgressMap = new HashMap<>();
    private View selectedTabView;
    private View lastUnselectedTabView;
    private ViewPager viewPager;
    private HomeMenuPagerAdapter menuPagerAdapter;
    private TabLayout tabLayout;
    private View searchLayout;
    private TextView hotWordsTv;
    private View firstTabView;
    private ImageView signUpIcon;
    private ImageView genreIcon;
    private ImageView signUpBadge;
    private HomeViewModel homeViewModel;
    private View rootView;
    private View titleLayout;
    private View shadowBgView;
    private ImageView searchIcon;
    private FragmentActivity hostActivity;
    private FragmentManager childFragmentManager;
    private String subTab;

    private void animateTabSelected(final View view) {
        if (!this.isAdded()) {
            return;
        } else {
            view.setSelected(true);
            if (view instanceof TextView) {
                view.setAlpha(1.0F);
                if (this.isWhiteTabMode()) {
                    ((TextView) view).setTextColor(this.getResources().getColor(R.color.white));
                } else {
                    ((TextView) view).setTextColor(this.getResources().getColor(com.naver.linewebtoon.cn.R.color.black_origin));
                }
            } else {
                view.setAlpha(1.0F);
                if (this.isWhiteTabMode()) {
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.VISIBLE);
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.GONE);
                } else {
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.GONE);
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.VISIBLE);
                }
            }

            final float pivotX;
            if (view == this.firstTabView) {
                pivotX = (float) view.getWidth() / 5.0F;
            } else {
                pivotX = (float) view.getWidth() / 2.0F;
            }

            view.setPivotX(pivotX);
            view.setPivotY((float) view.getHeight() / 2.0F);
            final Animator tabAnimator = AnimatorInflater.loadAnimator(this.getContext(), com.naver.linewebtoon.cn.R.animator.home_tab_selected);
            tabAnimator.setTarget(view);
            tabAnimator.start();
        }
    }

    private void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
            currentTabPosition = position;
            if (isSignUpTab(currentTabPosition)) {
                shadowBgView.setBackgroundColor(Color.parseColor(menuList.get(currentTabPosition).getBarBgColor()));
            } else {
                shadowBgView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    private void markTabBadgeRead(TabLayout.Tab tab) {
        final HomeMenu menu = (HomeMenu) tab.getTag();
        if (menu != null) {
            tab.getCustomView().findViewById(com.naver.linewebtoon.cn.R.id.tab_name_badge).setVisibility(View.GONE);
            if (menu.getId() == -1) {
                if (!AppPreferences.getInstance().isNewUserBenefitTabBadgeToday()) {
                    AppPreferences.getInstance().markNewUserBenefitTabBadge();
                }
            } else if (!AppPreferences.getInstance().hasActivityTabBadge("" + menu.getId())) {
                AppPreferences.getInstance().appendActivityTabBadge(menu.getId() + "");
            }
        }
    }

    private void applyMenuList(HomeMenuList menuList) {
        if (!this.menuPagerAdapter.isMenuChanged(menuList.getMenuList())) {
            FindPageTabFragment fragmentAt = menuPagerAdapter.getFragmentAt(this.viewPager.getCurrentItem());
            if (fragmentAt != null && fragmentAt.isAdded()) {
                fragmentAt.onPageShown();
            }
            final Float scrollProgress = scrollProgressMap.get(viewPager.getCurrentItem());
            if (scrollProgress == null || scrollProgress < 0.8F) {
                setStatusBarStyle(false, android.R.color.transparent);
            } else {
                setStatusBarStyle(true, android.R.color.background_dark);
            }
            return;
        }
        setHeaderTransparent();
        scrollProgressMap.clear();
        this.menuList = menuList.getMenuList();
        this.tabLayout.removeAllTabs();
        this.tabViews.clear();
        View customView;
        TextView nameTv;
        ImageView nameImg;
        ImageView whiteBgImg;
        for (int i = 0; i < this.menuList.size(); ++i) {
            final HomeMenu menu = this.menuList.get(i);
            customView = LayoutInflater.from(this.hostActivity).inflate(com.naver.linewebtoon.cn.R.layout.home_custom_tab_layout, (ViewGroup) null);
            nameImg = customView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img);
            whiteBgImg = customView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img);
            nameTv = customView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_tv);
            if (menu.isImageMenu()) {
                this.tabViews.add(customView);
                customView.setAlpha(0.8F);
                final ViewGroup.LayoutParams layoutParams = nameImg.getLayoutParams();
                int size;
                if (menu.getImageWidth() == 0) {
                    size = DensityUtils.dpToPx(this.getActivity(), 90.0F);
                } else {
                    size = DensityUtils.dpToPx(this.getActivity(), (float) menu.getImageWidth() / 4.0F) + DensityUtils.dpToPx(this.getActivity(), 26.0F);
                }

                layoutParams.width = size;
                if (menu.getImageHeight() == 0) {
                    size = DensityUtils.dpToPx(this.getActivity(), 15.0F);
                } else {
                    size = DensityUtils.dpToPx(this.getActivity(), (float) menu.getImageHeight() / 4.0F);
                }

                layoutParams.height = size;
                nameImg.setLayoutParams(layoutParams);
                whiteBgImg.setLayoutParams(layoutParams);
                Glide.with(nameImg).load(ImageUrlUtils.getImageUrl(menu.getMenuTransparentImageUrl())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(nameImg);
                Glide.with(whiteBgImg).load(ImageUrlUtils.getImageUrl(menu.getMenuOriginalImageUrl())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(whiteBgImg);
                nameImg.setVisibility(View.VISIBLE);
                whiteBgImg.setVisibility(View.GONE);
            } else {
                nameTv.setText(menu.getName());
                this.tabViews.add(nameTv);
            }

            final TabLayout.Tab tab = this.tabLayout.newTab().setCustomView(customView).setTag(menu);
            this.tabLayout.addTab(tab, i, false);
            if (i == 0) {
                this.selectedTabView = nameTv;
                this.firstTabView = nameTv;
            }
            if (!AppPreferences.getInstance().hasActivityTabBadge("" + menu.getId()) && menu.isShowBadge()) {
                customView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_badge).setVisibility(View.VISIBLE);
            }
            if (!AppPreferences.getInstance().isNewUserBenefitTabBadgeToday() && menu.getId() == -1) {
                customView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_badge).setVisibility(View.VISIBLE);
            }
        }

        if (this.menuPagerAdapter != null) {
            this.menuPagerAdapter.clearCache();
        }

        if (this.childFragmentManager == null) {
            this.childFragmentManager = this.getChildFragmentManager();
        }

        this.menuPagerAdapter = new HomeMenuPagerAdapter(this.childFragmentManager);
        this.menuPagerAdapter.setMenus(this.menuList);
        this.viewPager.setAdapter(this.menuPagerAdapter);
        this.menuPagerAdapter.notifyDataSetChanged();
        this.tabLayout.getTabAt(0).select();
        if (this.isAdded()) {
            customView = this.selectedTabView;
            if (customView instanceof TextView) {
                ((TextView) customView).setTextColor(this.getResources().getColor(R.color.white));
            }
        }

        this.hotWordsTv.setText(menuPagerAdapter.getHotWords2(0));
        this.viewPager.setOffscreenPageLimit(2);
        this.scrollToSubTab();
        this.logMenuExposure(0);
    }

    private void applyDarkStyle() {
        if (!this.isAdded() || this.isSignUpTab(currentTabPosition)) {
            return;
        }

        this.signUpIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.home_sing_in_scroll_icon);
        this.genreIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.home_genre_scroll_icon);
        this.searchLayout.setBackgroundResource(com.naver.linewebtoon.cn.R.drawable.black_search_bg);
        this.searchIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.black_search_icon);
        this.hotWordsTv.setTextColor(this.hostActivity.getResources().getColor(com.naver.linewebtoon.cn.R.color.black_70));
        final Iterator iterator = this.tabViews.iterator();

        while (true) {
            while (true) {
                while (true) {
                    if (!iterator.hasNext()) {
                        this.setStatusBarStyle(true, android.R.color.background_dark);
                        if (this.selectedTabView != null) {
                            if (this.selectedTabView instanceof TextView) {
                                ((TextView) this.selectedTabView).setTextColor(this.getResources().getColor(com.naver.linewebtoon.cn.R.color.black_origin));
                            } else {
                                this.selectedTabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.GONE);
                                this.selectedTabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.VISIBLE);
                            }
                        }

                        return;
                    }

                    final View tabView = (View) iterator.next();
                    if (tabView instanceof TextView) {
                        ((TextView) tabView).setTextColor(this.hostActivity.getResources().getColor(com.naver.linewebtoon.cn.R.color.black_80));
                    } else {
                        tabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.GONE);
                        tabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void applyLightStyle() {
        if (!this.isAdded()) {
            return;
        }

        this.signUpIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.home_sing_in_icon);
        this.genreIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.home_genre_icon);
        this.searchLayout.setBackgroundResource(com.naver.linewebtoon.cn.R.drawable.home_search_bg);
        this.searchIcon.setImageResource(com.naver.linewebtoon.cn.R.drawable.discover_search);
        this.hotWordsTv.setTextColor(this.hostActivity.getResources().getColor(com.naver.linewebtoon.cn.R.color.white_60));
        final Iterator iterator = this.tabViews.iterator();

        while (true) {
            while (true) {
                while (true) {
                    if (!iterator.hasNext()) {
                        this.setStatusBarStyle(false, android.R.color.transparent);
                        if (this.selectedTabView != null) {
                            if (this.selectedTabView instanceof TextView) {
                                ((TextView) this.selectedTabView).setTextColor(this.getResources().getColor(R.color.white));
                            } else {
                                this.selectedTabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.VISIBLE);
                                this.selectedTabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.GONE);
                            }
                        }

                        return;
                    }

                    final View tabView = (View) iterator.next();
                    if (tabView instanceof TextView) {
                        ((TextView) tabView).setTextColor(this.hostActivity.getResources().getColor(com.naver.linewebtoon.cn.R.color.white_80));
                    } else {
                        tabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.VISIBLE);
                        tabView.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void readArguments() {
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.subTab = arguments.getString("sub_tab", "");
        }
    }

    private void scheduleMenuStats(int position, boolean fromTabClick) {
        HomeMenu menu = this.menuPagerAdapter.getMenu(position);
        delayHandler.removeCallbacksAndMessages((Object) null);
        if (menu != null) {
            delayHandler.postDelayed(new MenuStatsRunnable(this, menu, fromTabClick, this.currentHotWords, position), 100L);
        }
    }

    private void logMenuExposure(int pos) {
        if (menuPagerAdapter == null) {
            return;
        }
        HomeMenu menu = menuPagerAdapter.getMenu(pos);
        if (menu == null) {
            return;
        }

        String key = "";
        if ("RECOMMEND".equals(menu.getType())) {
            key = "";
        } else if ("GENRE".equals(menu.getType())) {
            key = "发现_分类菜单_" + menu.getName();
        } else if ("ACTIVITY".equals(menu.getType())) {
            key = "" + menu.getName();
        } else if ("BENEFITS".equals(menu.getType())) {
            key = "" + menu.getName();
        } else {
            key = "发现_普通菜单_" + menu.getName();
        }

        WebtoonStatReporter.reportShowRecommendLocationByTitle(
                key,
                "",
                menu.getHotWordsTitleNo(),
                0
        );
    }

    private void scrollToSubTab() {
        int pos = 0;
        if (!ListUtils.isEmpty(this.menuList) && !TextUtils.isEmpty(this.subTab)) {
            for (int i = 0; i < this.menuList.size(); ++i) {
                HomeMenu menu = this.menuList.get(i);
                if (menu != null && String.valueOf(menu.getId()).equals(this.subTab)) {
                    pos = i;
                    break;
                }
            }
        }

        if (this.viewPager != null) {
            if (this.tabLayout != null) {
                if (!ListUtils.isEmpty(this.menuList)) {
                    if (pos < this.menuList.size()) {
                        final int targetPosition = pos;
                        this.tabLayout.post(() -> selectPage(targetPosition));
                    }
                }
            }
        }
    }

    private boolean isWhiteTabMode() {
        if (this.isSignUpTab(currentTabPosition)) {
            return true;
        }

        HomeMenu menu = this.menuPagerAdapter.getMenu(this.viewPager.getCurrentItem());
        int index = this.menuPagerAdapter.indexOfMenu(menu);
        if (index < 0) {
            return true;
        }

        Float progress = scrollProgressMap.get(index);
        if (progress != null && progress != 0.0F && progress > 0.8F) {
            return false;
        }
        return true;
    }

    private void setupTabLayout(View view) {
        this.tabLayout = view.findViewById(com.naver.linewebtoon.cn.R.id.tab_layout);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeFragment.currentTabPosition = tabLayout.getSelectedTabPosition();
                ExposureTracker.getInstance().setCurrentMenu(menuPagerAdapter.getMenu(tabLayout.getSelectedTabPosition()));
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition(), false);
                scheduleMenuStats(tabLayout.getSelectedTabPosition(), true);
                if (tab.getCustomView() != null) {
                    HomeMenu menu = (HomeMenu) tab.getTag();
                    if (menu != null && menu.isImageMenu()) {
                        selectedTabView = tab.getCustomView();
                    } else {
                        selectedTabView = tab.getCustomView().findViewById(com.naver.linewebtoon.cn.R.id.tab_name_tv);
                    }

                    postSelectTab(selectedTabView);
                    if (lastUnselectedTabView != null) {
                        postDeselectTab(lastUnselectedTabView);
                    }

                    markTabBadgeRead(tab);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    HomeMenu menu = (HomeMenu) tab.getTag();
                    if (menu != null && menu.isImageMenu()) {
                        lastUnselectedTabView = tab.getCustomView();
                    } else {
                        lastUnselectedTabView = tab.getCustomView().findViewById(com.naver.linewebtoon.cn.R.id.tab_name_tv);
                    }
                }

            }
        });
    }

    private void observeViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.homeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
            this.homeViewModel.getMenuListLiveData().observe(this.getViewLifecycleOwner(), new HomeFragment.HomeMenuListObserver(this));
        }

    }

    private void setupViewPager(View view) {
        this.viewPager = (ViewPager) view.findViewById(com.naver.linewebtoon.cn.R.id.home_vp);
        this.menuPagerAdapter = new HomeFragment.HomeMenuPagerAdapter(this.getChildFragmentManager());
        this.viewPager.setAdapter(this.menuPagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                HomeFragment.currentTabPosition = position;
                if (isSignUpTab(currentTabPosition)) {
                    shadowBgView.setBackgroundColor(Color.parseColor(menuList.get(currentTabPosition).getBarBgColor()));
                    applyLightStyle();
                } else {
                    shadowBgView.setBackgroundColor(Color.WHITE);
                }

                ExposureTracker.getInstance().setCurrentMenu(menuPagerAdapter.getMenu(tabLayout.getSelectedTabPosition()));
                tabLayout.getTabAt(position).select();
                scheduleMenuStats(position, false);
                hotWordsTv.setText(menuPagerAdapter.getHotWords2(position));
                logMenuExposure(position);
                Float progress = scrollProgressMap.get(position);
                if (progress != null && progress != 0.0F) {
                    if ((double) progress == 1.0D) {
                        setHeaderOpaque();
                    } else {
                        setScrollProgress((double) progress);
                    }
                } else {
                    setHeaderTransparent();
                }

            }
        });
    }

    private void initViews(View view) {
        this.signUpBadge = view.findViewById(com.naver.linewebtoon.cn.R.id.home_sign_up_badge);
        this.genreIcon = view.findViewById(com.naver.linewebtoon.cn.R.id.home_genre_tv);
        this.genreIcon.setOnClickListener(this);
        this.signUpIcon = view.findViewById(com.naver.linewebtoon.cn.R.id.home_sign_up_tv);
        this.signUpIcon.setOnClickListener(this);
        this.searchIcon = view.findViewById(com.naver.linewebtoon.cn.R.id.home_search_icon);
        this.searchIcon.setOnClickListener(this);
        this.titleLayout = view.findViewById(com.naver.linewebtoon.cn.R.id.home_title_layout);
        this.shadowBgView = view.findViewById(com.naver.linewebtoon.cn.R.id.shadow_bg_iv);
        this.searchLayout = view.findViewById(com.naver.linewebtoon.cn.R.id.home_search_ll);
        this.searchLayout.setTransitionName(this.getString(com.naver.linewebtoon.cn.R.string.share_search_bar));
        this.searchLayout.setOnClickListener(this);
        this.hotWordsTv = view.findViewById(com.naver.linewebtoon.cn.R.id.home_hot_words_tv);
        this.setupViewPager(view);
        this.setupTabLayout(view);
        this.titleLayout.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        ViewGroup.LayoutParams layoutParams = this.shadowBgView.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(this.getActivity(), 105.0F) + ScreenUtils.getStatusBarHeight();
        this.shadowBgView.setLayoutParams(layoutParams);
    }

    private boolean isSignUpTab(int position) {
        boolean result;
        if (!ListUtils.isEmpty(this.menuList) && position < this.menuList.size()) {
            result = this.menuList.get(position).getId() == -1;
        } else {
            result = false;
        }

        return result;
    }

    private void deselectTab(View view) {
        if (!this.isAdded()) {
            return;
        } else {
            view.setSelected(false);
            if (view instanceof TextView) {
                view.setAlpha(1.0F);
                if (this.isWhiteTabMode()) {
                    ((TextView) view).setTextColor(this.getResources().getColor(com.naver.linewebtoon.cn.R.color.white_80));
                } else {
                    ((TextView) view).setTextColor(this.getResources().getColor(com.naver.linewebtoon.cn.R.color.black_80));
                }
            } else {
                view.setAlpha(0.8F);
                if (this.isWhiteTabMode()) {
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.VISIBLE);
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.GONE);
                } else {
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_img).setVisibility(View.GONE);
                    view.findViewById(com.naver.linewebtoon.cn.R.id.tab_name_white_bg_img).setVisibility(View.VISIBLE);
                }
            }

            final float pivotX;
            if (view == this.firstTabView) {
                pivotX = (float) view.getWidth() / 5.0F;
            } else {
                pivotX = (float) view.getWidth() / 2.0F;
            }

            view.setPivotX(pivotX);
            view.setPivotY((float) view.getHeight() / 2.0F);
            final Animator tabAnimator = AnimatorInflater.loadAnimator(this.getContext(), com.naver.linewebtoon.cn.R.animator.home_tab_normal);
            tabAnimator.setTarget(view);
            tabAnimator.start();
        }
    }

    @Override
    public double getMenuScrollProgress(HomeMenu menu) {
        HomeMenuPagerAdapter adapter = this.menuPagerAdapter;
        if (adapter == null) {
            return 0.0D;
        }

        int index = adapter.indexOfMenu(menu);
        Float progress = this.scrollProgressMap.get(index);
        return progress != null ? progress.doubleValue() : 0.0D;
    }

    @Override
    public void onMenuScrolled(HomeMenu menu) {
        if (menu == null) {
            return;
        }

        if (!menu.equals(this.menuPagerAdapter.getMenu(this.viewPager.getCurrentItem()))) {
            return;
        }

        int index = this.menuPagerAdapter.indexOfMenu(menu);
        if (index < 0) {
            return;
        }

        Float progress = this.scrollProgressMap.get(index);
        if (progress != null && progress != 0.0F) {
            if (progress > 0.8F) {
                this.setHeaderOpaque();
            } else {
                this.setScrollProgress((double) progress);
            }
        } else {
            this.setHeaderTransparent();
        }

    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        this.loadData();
    }

    @Override
    public void setSubTab(String subTab) {
        this.subTab = subTab;
        if (!TextUtils.isEmpty(subTab)) {
            this.scrollToSubTab();
        }

    }

    public void loadData() {
        if (this.homeViewModel == null) {
            observeViewModel();
        } else {
            this.homeViewModel.loadMenuList();
        }

    }

    @Override
    public void setHeaderTransparent() {
        int currentItem = this.viewPager.getCurrentItem();
        this.scrollProgressMap.put(currentItem, 0.0F);
        this.shadowBgView.setAlpha(0.0F);
        this.applyLightStyle();
    }

    @Override
    public void setHeaderOpaque() {
        int currentItem = this.viewPager.getCurrentItem();
        this.scrollProgressMap.put(currentItem, 1.0F);
        this.shadowBgView.setAlpha(1.0F);
        this.applyDarkStyle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = this.getActivity();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case com.naver.linewebtoon.cn.R.id.retry:
                this.loadData();
                break;
            case com.naver.linewebtoon.cn.R.id.home_genre_tv:
                AnalyticsTracker.getInstance().trackClick("", "discover-page_genre-icon-btn");
                GenreTitleActivity.launch(this.hostActivity, null);
                break;
            case com.naver.linewebtoon.cn.R.id.home_search_icon:
                AnalyticsTracker.getInstance().trackClick("", "discover-page_search-btn");
                if (this.viewPager.getCurrentItem() == 0) {
                    HomeMenu menu = this.menuPagerAdapter.getMenu(this.viewPager.getCurrentItem());
                    if (menu != null) {
                        if (menu.getLinkType() == 1) {
                            EpisodeDetailActivity.Companion.start(this.getContext(), menu.getHotWordsTitleNo(), ForwardType.SEARCH_KEY_WORD);
                        } else if (menu.getLinkType() == 2) {
                            WebtoonViewerActivity.launch(this.getContext(), menu.getHotWordsTitleNo(), 0, false, ForwardType.SEARCH_KEY_WORD);
                        } else if (menu.getLinkType() == 3) {
                            HotSearchResult result = new HotSearchResult();
                            result.setTitleNo(menu.getHotWordsTitleNo());
                            result.setLinkUrl(menu.getLinkUrl());
                            result.setBarDisplayYn(menu.getBarDisplayYn());
                            result.setContainShareYn(menu.getContainShare());
                            BannerForwards.forHotSearch(result, this.getContext()).dispatch();
                        }
                    }
                } else {
                    int titleNo = this.menuPagerAdapter.getHotWordsTitleNo2(this.viewPager.getCurrentItem());
                    if (titleNo > 0) {
                        EpisodeDetailActivity.Companion.start(this.hostActivity, titleNo, null);
                    }
                }
                break;
            case com.naver.linewebtoon.cn.R.id.home_search_ll:
                AnalyticsTracker.getInstance().trackClick("发现_推荐页_搜索框", "discover-page_search-blank");
                String linkUrl = "";
                String barDisplayYn = "";
                String containShare = "";
                int linkType = 0;
                HomeMenu currentMenu = this.menuPagerAdapter.getMenu(this.viewPager.getCurrentItem());
                if (currentMenu != null) {
                    linkType = currentMenu.getLinkType();
                    linkUrl = currentMenu.getLinkUrl();
                    barDisplayYn = currentMenu.getBarDisplayYn();
                    containShare = currentMenu.getContainShare();
                }

                SearchActivity.launch(this.hostActivity, this.searchLayout, this.menuPagerAdapter.getHotWords2(this.viewPager.getCurrentItem()), this.menuPagerAdapter.getHotWordsTitleNo2(this.viewPager.getCurrentItem()), linkType, linkUrl, barDisplayYn, containShare);
                break;
            case com.naver.linewebtoon.cn.R.id.home_sign_up_tv:
                AnalyticsTracker.getInstance().trackClick("发现_推荐页_签到_按钮", "discover-page_sign-btn");
                TaskActivity.startTaskActivity(this.hostActivity);
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(com.naver.linewebtoon.cn.R.layout.fragment_home_layout, container, false);
        this.initViews(this.rootView);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentTabPosition = 0;
        if (this.homeViewModel != null) {
            this.homeViewModel.release();
        }

        delayHandler.removeCallbacksAndMessages((Object) null);
        this.menuPagerAdapter.clearCache();
        this.scrollProgressMap.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FindPageTabFragment fragment = this.menuPagerAdapter.getFragmentAt(this.viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.setPageHidden(hidden);
        }

        if (!hidden) {
            this.loadData();
            this.signUpBadge.setVisibility(DateConverter.isOutdated(AppPreferences.getInstance().getHomeTabBarBadge()) ? View.VISIBLE : View.INVISIBLE);
        } else {
            StatusBarUtils.setDarkStatusBar(this.hostActivity, false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.isHidden()) {
            FindPageTabFragment fragment = this.menuPagerAdapter.getFragmentAt(this.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.setPageHidden(true);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()) {
            FindPageTabFragment fragment = this.menuPagerAdapter.getFragmentAt(this.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onPageShown();
            }

            this.signUpBadge.setVisibility(DateConverter.isOutdated(AppPreferences.getInstance().getHomeTabBarBadge()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.readArguments();
        this.observeViewModel();
        this.loadData();
    }

    @Override
    public void setScrollProgress(double progress) {
        if (this.isSignUpTab(currentTabPosition)) {
            this.shadowBgView.setBackgroundColor(Color.parseColor(menuList.get(currentTabPosition).getBarBgColor()));
        } else {
            this.shadowBgView.setBackgroundColor(Color.WHITE);
        }

        if (progress == 1.0D) {
            this.setHeaderOpaque();
        } else {
            this.shadowBgView.setAlpha((float) progress);
            int currentItem = this.viewPager.getCurrentItem();
            this.scrollProgressMap.put(currentItem, (float) progress);
            if (progress > 0.800000011920929D) {
                this.applyDarkStyle();
            } else {
                this.applyLightStyle();
            }
        }

    }

    private void postDeselectTab(View view) {
        view.post(() -> deselectTab(view));
    }

    private void postSelectTab(View view) {
        view.post(() -> animateTabSelected(view));
    }

    private void setCurrentHotWords(String hotWords) {
        this.currentHotWords = hotWords;
    }

    private void showEmptyState() {
        showErrorPage();
    }

    @Override
    public void onRefresh() {
        this.loadData();
    }

    private void setStatusBarStyle(boolean isWhiteTab, int statusBarColor) {
        StatusBarUtils.setDarkStatusBar(this.hostActivity, isWhiteTab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View getShadowView() {
        return this.shadowBgView;
    }

    public class HomeMenuPagerAdapter extends FragmentStatePagerAdapter {
        private List<HomeMenu> menus;
        private HashMap<Integer, FindPageTabFragment> fragmentCache = new HashMap<>();

        public HomeMenuPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void clearCache() {
            this.fragmentCache.clear();
            this.menus = null;
        }

        public void setMenus(List<HomeMenu> menus) {
            this.fragmentCache.clear();
            this.menus = menus;
        }

        public int getHotWordsTitleNo2(int pos) {
            return this.getCount() == 0 ? -1 : this.menus.get(pos).getHotWordsTitleNo();
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int pos, Object obj) {
            super.destroyItem(viewGroup, pos, obj);
            this.fragmentCache.remove(pos);
        }

        public String getHotWords2(int pos) {
            return this.getCount() == 0 ? "" : this.menus.get(pos).getHotWords();
        }

        public HomeMenu getMenu(int pos) {
            return this.getCount() == 0 ? null : this.menus.get(pos);
        }

        @Override
        public Fragment getItem(int pos) {
            HomeMenu menu = this.menus.get(pos);
            FindPageTabFragment fragment;
            if (this.isRecommendMenu(menu)) {
                fragment = FindPageTabFragment.newRecommendInstance(menu);
            } else if (this.isActivityMenu(menu)) {
                fragment = FindPageTabFragment.newActivityInstance(menu);
            } else if (menu.isBenefitType()) {
                fragment = FindPageTabFragment.newBenefitInstance(menu);
            } else {
                fragment = FindPageTabFragment.newCommonInstance(menu);
            }

            this.fragmentCache.put(pos, fragment);
            return fragment;
        }

        public boolean isMenuChanged(List<HomeMenu> newMenus) {
            int newSize;
            if (newMenus == null) {
                newSize = 0;
            } else {
                newSize = newMenus.size();
            }

            List<HomeMenu> currentMenus = this.menus;
            int index;
            if (currentMenus == null) {
                index = 0;
            } else {
                index = currentMenus.size();
            }

            if (newSize != index) {
                return true;
            } else {
                for (index = 0; index < newSize; ++index) {
                    if (!newMenus.get(index).equals(this.menus.get(index))) {
                        return true;
                    }
                }

                return false;
            }
        }

        private boolean isActivityMenu(HomeMenu menu) {
            return menu.isACTIVITYType();
        }

        private boolean isRecommendMenu(HomeMenu menu) {
            return menu.isRecommendType();
        }

        public FindPageTabFragment getFragmentAt(int idx) {
            return this.fragmentCache.get(idx);
        }

        public int indexOfMenu(HomeMenu menu) {
            return this.menus == null ? -1 : this.menus.indexOf(menu);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return this.menus.get(position).getName();
        }

        @Override
        public int getCount() {
            return this.menus == null ? 0 : this.menus.size();
        }
    }

    static class HomeMenuListObserver implements Observer<HomeMenuList> {
        private WeakReference<HomeFragment> homeFragmentRef;

        HomeMenuListObserver(HomeFragment fragment) {
            this.homeFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onChanged(@Nullable HomeMenuList list) {
            HomeFragment fragment = this.homeFragmentRef.get();
            if (fragment != null) {
                if (list != null && list.hasValidData()) {
                    fragment.applyMenuList(list);
                } else {
                    fragment.showEmptyState();
                }

            }
        }
    }

    private static class MenuStatsRunnable implements Runnable {
        private final HomeMenu menu;
        private final boolean showBadge;
        private final String source;
        private WeakReference<HomeFragment> homeFragmentRef;
        private final int position;

        public MenuStatsRunnable(HomeFragment fragment, HomeMenu menu, boolean showBadge, String source, int position) {
            this.homeFragmentRef = new WeakReference<>(fragment);
            this.menu = menu;
            this.showBadge = showBadge;
            this.source = source;
            this.position = position;
        }

        @Override
        public void run() {
            if (this.menu.isRecommendType()) {
                MenuEventLogger.logEvent("discover_" + this.menu.getName());
            } else if (this.menu.isCommonType()) {
                MenuEventLogger.logEvent("discover-normalmenu_" + this.menu.getName());
            } else if (this.menu.isGenreType()) {
                MenuEventLogger.logEvent("discover-genremenu_" + this.menu.getName());
            } else if (this.menu.isBenefitType()) {
                MenuEventLogger.logEventWithLabel("discover-page_newuser-tab-btn", "");
            }

            if (this.showBadge) {
                MenuEventLogger.logPageSwitch("", "", "", this.source, this.menu.getName());
            } else {
                MenuEventLogger.logPageSwitch("", "", "", this.source, this.menu.getName());
            }

            if (this.homeFragmentRef != null && this.homeFragmentRef.get() != null) {
                this.homeFragmentRef.get().setCurrentHotWords(this.menu.getName());
            }

        }
    }
}

package com.naver.linewebtoon.my.fragment;

import app.mypage.presenter.MyWebtoonPresenter;
import app.session.AppPreferences;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.mvpbase.BasePresenterFragment;
import com.naver.linewebtoon.my.widget.AdvancedCustomTabLayout;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;
import com.naver.linewebtoon.my.SwipeControlViewPager;

/**
 * Base for the bookshelf screen. It is the pager's change listener, and only onPageSelected is
 * expected to matter to subclasses.
 */
public abstract class AbstractMyWebtoonFragment extends BasePresenterFragment<MyWebtoonPresenter> implements ViewPager.OnPageChangeListener {
    protected MyFragmentNavigation navigation;
    protected SwipeControlViewPager contentPager;
    protected AdvancedCustomTabLayout tabIndicator;
    protected boolean isTeenMode;

    @Override
    public int getLayoutId() {
        return R.layout.my_webtoon_fragment;
    }

    @Override
    public MyWebtoonPresenter createPresenter() {
        return new MyWebtoonPresenter(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Teen mode is read once when the view is built; a change after that is not seen until
        // initView runs again.
        isTeenMode = AppPreferences.getInstance().isTeenModel();
        navigation = view.findViewById(R.id.my_fragment_title);
        contentPager = view.findViewById(R.id.my_content_pager);
        tabIndicator = view.findViewById(R.id.tab_indicator);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

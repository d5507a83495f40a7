/*
 * Hosts the update tab as a two-page ViewPager linked to a TabLayout. Page 0 holds the weekday
 * cards and page 1 the followed titles' cards. A sub tab name handed in from outside is only
 * stored, and the weekday page can read it back through getSubTab.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.TabFragment;

/**
 * The update tab: the popular cards of each weekday (CardHomeFragment) and the followed titles'
 * cards (CardFavoriteFragment). Its sub tab names the weekday that CardHomeFragment opens on.
 */
public class UpdateFragment extends TabFragment {

    private String subTab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.update_pager);
        // The child fragment manager scopes both pages to this fragment. FragmentPagerAdapter
        // keeps the two instances and only detaches their views when they are off screen.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two. getItem and getPageTitle treat every position other than 0 as the
                // favourites page.
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CardHomeFragment() : new CardFavoriteFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.update_tab_hot : R.string.update_tab_attention);
            }
        });
        ((TabLayout) view.findViewById(R.id.update_tabs)).setupWithViewPager(pager);
    }

    @Override
    public void selectTabByName(String subTab) {
        // Only records the name; the pager is not switched here.
        this.subTab = subTab;
    }

    public String getSubTab() {
        return subTab;
    }
}

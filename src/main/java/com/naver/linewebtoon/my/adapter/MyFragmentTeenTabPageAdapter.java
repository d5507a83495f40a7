package com.naver.linewebtoon.my.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.naver.linewebtoon.my.fragment.SubscribeTabFragment;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

/**
 * Single-tab variant of the page adapter: only the subscription tab is shown, so every position
 * maps to the same fragment.
 */
public class MyFragmentTeenTabPageAdapter extends MyFragmentTabPageAdapter {

    public MyFragmentTeenTabPageAdapter(@NonNull FragmentManager fm, MyFragmentNavigation myFragmentNavigation) {
        super(fm, myFragmentNavigation);
    }

    @Override
    protected Fragment createFragment(int position) {
        return new SubscribeTabFragment(navigation);
    }

    @Override
    public int getCount() {
        // Must stay in step with createFragment, which ignores position and always builds a
        // SubscribeTabFragment.
        return 1;
    }
}

package com.naver.linewebtoon.my.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.naver.linewebtoon.my.fragment.AbstractMyFragmentTabFragment;
import com.naver.linewebtoon.my.fragment.CommentTabFragment;
import com.naver.linewebtoon.my.fragment.PayRecordTabFragment;
import com.naver.linewebtoon.my.fragment.RecentTabFragment;
import com.naver.linewebtoon.my.fragment.SubscribeTabFragment;
import com.naver.linewebtoon.my.fragment.TempDownloadTabFragment;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

/**
 * tab切换
 */
public class MyFragmentTabPageAdapter extends FragmentStatePagerAdapter {
    // 全局缓存fragment, viewpager切换时
    protected final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    /**
     * Passed to every tab fragment this adapter creates.
     */
    protected final MyFragmentNavigation navigation;

    public MyFragmentTabPageAdapter(@NonNull FragmentManager fm, MyFragmentNavigation navigation) {
        super(fm);
        this.navigation = navigation;
        // Cache of created fragments, one per tab position, kept so switching tabs reuses the same
        // instance.
        fragmentCache.clear();
    }


    /**
     * Positions 0 to 4 map to the five tabs; any other position gives null.
     */
    protected Fragment createFragment(int position) {
        AbstractMyFragmentTabFragment fragment = null;
        if (position == 0) {
            fragment = new RecentTabFragment(navigation);
        }
        if (position == 1) {
            fragment = new SubscribeTabFragment(navigation);
        }
        if (position == 2) {
            fragment = new TempDownloadTabFragment(navigation);
        }
        if (position == 3) {
            fragment = new PayRecordTabFragment(navigation);
        }
        if (position == 4) {
            fragment = new CommentTabFragment(navigation);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Reuses a cached fragment, so a tab keeps its instance even after the pager drops its
        // view.
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    public SparseArray<Fragment> getFragmentCache() {
        return fragmentCache;
    }

    @Override
    public int getCount() {
        // Must match the positions handled in createFragment.
        return 5;
    }

}

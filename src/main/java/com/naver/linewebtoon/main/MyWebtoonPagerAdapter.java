/*
 * Makes four fixed pages whose titles come from TITLES, in the same order as getItem's positions.
 * It keeps two references: the download page, caught in instantiateItem, and the page the pager
 * last marked primary. refreshDownloads uses the first to reload the download list.
 * getCurrentFragment returns the second, which is null until the pager sets a primary item.
 */
package com.naver.linewebtoon.main;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.CommentTabFragment;
import com.naver.linewebtoon.my.DownloadTabFragment;
import com.naver.linewebtoon.my.FavoriteTabFragment;
import com.naver.linewebtoon.my.RecentTabFragment;

/** The pages of the older "my webtoon" tab: recents, favourites, downloads and comments. */
class MyWebtoonPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.my_tab_recents, R.string.my_tab_favorites, R.string.my_tab_downloads,
            R.string.my_tab_comments};

    private final Fragment host;
    private DownloadTabFragment downloads;
    private Fragment current;

    MyWebtoonPagerAdapter(Fragment host, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 2 falls to the comment page; getCount keeps positions within 0 to 3.
        switch (position) {
            case 0:
                return new RecentTabFragment();
            case 1:
                return new FavoriteTabFragment();
            case 2:
                return new DownloadTabFragment();
            default:
                return new CommentTabFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may return a restored fragment here without calling getItem, so the
        // download page is caught here rather than in getItem.
        Object item = super.instantiateItem(container, position);
        if (item instanceof DownloadTabFragment) {
            downloads = (DownloadTabFragment) item;
        }
        return item;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        current = (Fragment) object;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return host.getString(TITLES[position]);
    }

    /** Reloads the download page's list, if it has been made. */
    void refreshDownloads() {
        // isAdded skips a download page that has been removed since it was caught.
        if (downloads != null && downloads.isAdded()) {
            downloads.loadDownloads();
        }
    }

    Fragment getCurrentFragment() {
        return current;
    }
}

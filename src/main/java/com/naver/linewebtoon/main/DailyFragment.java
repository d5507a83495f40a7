/*
 * Sets up a ViewPager with DailyPagerAdapter and ties its tabs to it. It also keeps a private
 * Observable that relays messages to the weekday pages. Pages join with addPage and leave with
 * removePage. handlePageEvent forwards one page's message to every registered page, and refresh
 * sends "freshTag" to all of them.
 */
package com.naver.linewebtoon.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.daily.DailyPagerAdapter;
import com.naver.linewebtoon.title.daily.DailyTitleListFragment;

import java.util.Observable;

/**
 * MainActivity's daily tab: one DailyTitleListFragment a weekday in a pager. The pages observe this
 * fragment: a sort picked on one page, or a refresh of the tab, reloads them all.
 */
public class DailyFragment extends TabFragment {

    /**
     * One Observable lives as long as the fragment, so registrations outlast view recreation. A
     * page that never calls removePage stays registered.
     */
    private final PageEvents pageEvents = new PageEvents();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daily_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.daily_pager);
        pager.setAdapter(new DailyPagerAdapter(getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.daily_tabs);
        tabs.setupWithViewPager(pager);
    }

    public void addPage(DailyTitleListFragment page) {
        // Observable ignores an observer that is already added, so registering a page twice still
        // notifies it once.
        pageEvents.addObserver(page);
    }

    public void removePage(DailyTitleListFragment page) {
        pageEvents.deleteObserver(page);
    }

    public void handlePageEvent(String msg) {
        pageEvents.send(msg);
    }

    @Override
    protected void refresh() {
        pageEvents.send("freshTag");
    }

    private static class PageEvents extends Observable {
        void send(Object msg) {
            // notifyObservers does nothing unless the object is marked changed, and it clears the
            // mark afterwards, so every send needs this call.
            setChanged();
            notifyObservers(msg);
        }
    }
}

package com.naver.linewebtoon.cn.cardhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.enums.WeekDay;
import app.session.AppPreferences;
import com.naver.linewebtoon.main.ExpandableTabLayout;
import com.naver.linewebtoon.main.TabFragment;
import com.naver.linewebtoon.my.SwipeControlViewPager;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.promote.PromotionType;
import com.naver.linewebtoon.title.genre.model.Genre;
import logging.Logger;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardHomeFragment extends TabFragment {
    private SwipeControlViewPager viewPager;
    private ExpandableTabLayout tabLayout;

    private CardHomePagerAdapter pagerAdapter;

    private int initialTab;
    private List<Genre> genres;

    List<String> weekdayTitles;

    private int pendingTab = -1;

    CardHomeOrder order = CardHomeOrder.POPULARITY;
    CardHomeOrder lastOrder = CardHomeOrder.POPULARITY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        genres = loadGenres();

        if (savedInstanceState == null) {
            // Promotions load only on a first create, not when state is being restored.
            PromotionManager.getInstance().load(new PromotionType[]{PromotionType.REWARD});
        }
    }

    protected List<Genre> loadGenres() {
        List<Genre> genres = null;
        try {
            genres = OpenHelperManager.getHelper(getActivity(), OrmLiteOpenHelper.class).getGenreDao().queryBuilder().orderBy("index", true).query();
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return (genres != null ? genres : Collections.emptyList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the tab opens on today, otherwise on the named sub tab. A null name is
        // passed to findByName as it is.
        initialTab = (getArguments() != null ? WeekDay.findByName(getArguments().getString("sub_tab")) : WeekDay.today()).getSortOrder();

        initWeekdayTitles();
        pagerAdapter = new CardHomePagerAdapter(this, getChildFragmentManager());
        viewPager = (SwipeControlViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (ExpandableTabLayout) view.findViewById(R.id.tab_indicator);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setIndicatorPadding(6, 6);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Today's tab shows a label instead of a weekday, so the log uses today's short
                // weekday name. This keeps the event names the same as for the other tabs.
                if (TextUtils.equals(tab.getText(), "\u4eca\u5929")) {
                    DateFormatSymbols dfs = DateFormatSymbols.getInstance(getContentLanguage().getLocale());
                    if (getContentLanguage() == ContentLanguage.ZH_HANS) {
                        dfs.setShortWeekdays(getWeekdayLabels(R.string.weekday_sun, R.string.weekday_mon, R.string.weekday_tue, R.string.weekday_wed,
                                R.string.weekday_thu, R.string.weekday_fri, R.string.weekday_sat));
                    }

                    // getShortWeekdays is indexed by Calendar day of week from 1 to 7. Index 0 is
                    // unused.
                    StatisticsLogger.onEvent("card_home", "tab_" + dfs.getShortWeekdays()[WeekDay.today().getDayOfWeek()]);
                } else {
                    StatisticsLogger.onEvent("card_home", "tab_" + tab.getText());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Called before setCurrentItem, so initialTab shows first. The parent's sub tab is then
        // applied in onResume.
        selectParentTab();
        viewPager.setCurrentItem(initialTab);
    }

    /**
     * Returns the 8-slot layout of DateFormatSymbols with an empty slot 0. For example, labels[0]
     * (Sunday) goes to ret[1]. Any count other than seven falls back to the locale's own names.
     */
    private String[] getWeekdayLabels(int... labels) {
        if (labels.length != 7) {
            return DateFormatSymbols.getInstance(getContentLanguage().getLocale()).getShortWeekdays();
        }
        String[] ret = new String[8];
        ret[0] = "";
        for (int i = 1; i < 8; i++) {
            ret[i] = getString(labels[i - 1]);
        }

        return ret;
    }

    private void initWeekdayTitles() {
        DateFormatSymbols dfs = DateFormatSymbols.getInstance(getContentLanguage().getLocale());
        if (getContentLanguage() == ContentLanguage.ZH_HANS) {
            dfs.setShortWeekdays(getWeekdayLabels(R.string.weekday_sun, R.string.weekday_mon, R.string.weekday_tue, R.string.weekday_wed,
                    R.string.weekday_thu, R.string.weekday_fri, R.string.weekday_sat));
        }

        String[] dateInWeeks = dfs.getShortWeekdays();
        weekdayTitles = new ArrayList<>();
        // One title per WeekDay value, in enum order, so the titles must line up with the pager's
        // page order.
        for (WeekDay weekday : WeekDay.values()) {
            if (weekday == WeekDay.TERMINATION) {
                weekdayTitles.add(getString(R.string.day_completed));
            } else if (weekday.getSortOrder() == WeekDay.today().getSortOrder()) {
                weekdayTitles.add(getString(R.string.date_today));
            } else {
                weekdayTitles.add(dateInWeeks[weekday.getDayOfWeek()]);
            }
        }
    }

    public List<Genre> getGenres() {
        // If genres haven't been set yet, this queries again instead of returning null. A failed
        // query gives an empty list.
        return genres == null ? loadGenres() : genres;
    }

    public Map<String, Genre> getGenreMap() {
        List<Genre> genreList = getGenres();
        Map<String, Genre> genreMap = new HashMap<>(genreList.size());
        for (Genre genre : genreList) {
            // Duplicate genre codes keep the last entry in index order.
            genreMap.put(genre.getCode(), genre);
        }

        return genreMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of -1 means nothing is pending. The tab is set once and then cleared, so later
        // resumes keep the user's choice.
        if (pendingTab >= 0) {
            viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private ContentLanguage getContentLanguage() {
        return AppPreferences.getInstance().getContentLanguage();
    }

    private void selectParentTab() {
        // Assumes the parent is always an UpdateFragment. Any other parent throws
        // ClassCastException.
        UpdateFragment fragment = (UpdateFragment) getParentFragment();
        if (!TextUtils.isEmpty(fragment.getSubTab())) {
            pendingTab = WeekDay.findByName(fragment.getSubTab()).getSortOrder();
        }
    }
}

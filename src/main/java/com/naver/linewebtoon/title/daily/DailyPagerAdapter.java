package com.naver.linewebtoon.title.daily;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.naver.linewebtoon.title.daily.model.WeekConstant;

import org.jetbrains.annotations.NotNull;

/**
 * Each page is one weekday tab, and its data comes from three parallel lists in WeekConstant, so
 * those lists must stay the same length and in the same order.
 */
public class DailyPagerAdapter extends FragmentStatePagerAdapter {

    public DailyPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        // The page count comes from the request-name list alone, so a shorter position or
        // show-name list would throw on get(position).
        return WeekConstant.weekdayRequestNameList.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return DailyTitleListFragment.newInstance(WeekConstant.weekdayRequestNameList.get(position),
                WeekConstant.weekdayPositionList.get(position));
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        return super.getItemPosition(object);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WeekConstant.weekdayShowNameList.get(position);
    }

}

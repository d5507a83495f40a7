/*
 * Builds the card-home day pager with one CardHomeDailyFragment per WeekDay constant. The page
 * count, each page's day and its title all come from the same position, so they line up only while
 * the title list follows the same enum order.
 */
package com.naver.linewebtoon.cn.cardhome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.naver.linewebtoon.common.enums.WeekDay;

/** One day page a WeekDay value, in enum order (its sort order), titled as CardHomeFragment names them. */
public class CardHomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared with every page. Its order goes to each day page, and its weekdayTitles must hold at
     * least one entry per WeekDay, or getPageTitle fails at the last positions.
     */
    private final CardHomeFragment fragment;

    public CardHomePagerAdapter(CardHomeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return WeekDay.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // The day is passed as its constant's name string, so position 0 hands over the name of
        // the first WeekDay constant.
        return CardHomeDailyFragment.newInstance(fragment.order, WeekDay.values()[position].name());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.weekdayTitles.get(position);
    }
}

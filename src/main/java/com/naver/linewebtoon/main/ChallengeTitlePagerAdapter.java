/*
 * Reads league.genres and league.banner at each call, so its page count and titles follow whatever
 * list the league holds at that moment. With the home tab on, position 0 still needs an entry in
 * genres, which supplies that tab's title.
 */
package com.naver.linewebtoon.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.naver.linewebtoon.title.challenge.ChallengeTitlesFragment;
import com.naver.linewebtoon.title.challenge.home.ChallengeHomeFragment;
import com.naver.linewebtoon.title.genre.model.Genre;

/**
 * The league's home page (when its home tab is on, the first tab) and one page of challenge titles
 * per genre tab. Pages are remade when the genres or the
 * sort order change, so each loads again in the new order.
 */
class ChallengeTitlePagerAdapter extends FragmentStatePagerAdapter {

    private final ChallengeLeagueFragment league;

    ChallengeTitlePagerAdapter(ChallengeLeagueFragment league, FragmentManager fragmentManager) {
        // Only the visible page is resumed; the other pages are held at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.league = league;
    }

    @Override
    public Fragment getItem(int position) {
        // Read before the home check, so an entry must exist at every position, including 0.
        Genre genre = league.genres.get(position);
        if (ChallengeHomeTab.isEnabled() && position == 0) {
            return new ChallengeHomeFragment();
        }
        return ChallengeTitlesFragment.newInstance(genre.getCode(), league.banner);
    }

    @Override
    public int getCount() {
        return league.genres.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
        // instead of keeping old pages at their positions.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return league.genres.get(position).getName();
    }
}

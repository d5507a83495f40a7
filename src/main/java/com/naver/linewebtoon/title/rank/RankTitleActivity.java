/*
 * Hosts the rankings in a ViewPager with one tab per RankType in ordinal order. The adapter builds
 * RankDalvoLixFragment for MONTH_TICKET and RankTitleFragment for every other position, with tab
 * names from each rank's string. The page opens on the rank passed to start(), or on
 * RankType.getRankedPosition() when none is passed.
 */
package com.naver.linewebtoon.title.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.rank.fragment.RankDalvoLixFragment;
import com.naver.linewebtoon.title.rank.fragment.RankTitleFragment;

/** The rankings page: one RankTitleFragment a RankType in tabs (the month-ticket ranking in RankDalvoLixFragment), opened on the given rank. */
public class RankTitleActivity extends AppCompatActivity {

    private static final String EXTRA_RANK_TYPE = "rankType";

    public static void start(Context context, RankType rankType) {
        Intent intent = new Intent(context, RankTitleActivity.class);
        // The enum's name is passed, and onCreate turns it back with valueOf.
        intent.putExtra(EXTRA_RANK_TYPE, rankType.name());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_title_activity);
        ViewPager pager = findViewById(R.id.rank_pager);
        // Only the visible tab's fragment is resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (RankType.findRankType(position) == RankType.MONTH_TICKET) {
                    return new RankDalvoLixFragment();
                }
                return RankTitleFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return RankType.values().length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(RankType.findRankType(position).getRankNameRes());
            }
        });
        ((TabLayout) findViewById(R.id.rank_tabs)).setupWithViewPager(pager);
        String rankType = getIntent().getStringExtra(EXTRA_RANK_TYPE);
        // The ordinal equals the tab position because the tabs follow RankType order. valueOf
        // throws IllegalArgumentException for a name that is not a constant.
        pager.setCurrentItem(rankType == null ? RankType.getRankedPosition() : RankType.valueOf(rankType).ordinal());
        findViewById(R.id.rank_back).setOnClickListener(v -> finish());
    }
}

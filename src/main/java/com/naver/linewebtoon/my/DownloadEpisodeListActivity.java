/*
 * Sets the layout, and the screen title from the "title" extra, then places the episode-list
 * fragment for "titleNo" (0 when that extra is missing). The fragment is placed only on a fresh
 * start; a recreated activity keeps the fragment the manager restored instead of replacing it with
 * a new one.
 */
package com.naver.linewebtoon.my;

import android.os.Bundle;

import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;

/**
 * The downloaded episodes of one title (extras "titleNo" and "title"); its list fragment reads
 * them through this activity's database helper.
 */
public class DownloadEpisodeListActivity extends OrmBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_episode_list_activity);
        setTitle(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.download_episode_list_container,
                            DownloadEpisodeListFragment.newInstance(getIntent().getIntExtra("titleNo", 0)))
                    .commit();
        }
    }
}

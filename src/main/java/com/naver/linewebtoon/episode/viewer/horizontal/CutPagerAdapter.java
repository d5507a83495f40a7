/*
 * Reads cutList, ltrLayout and localMode straight from the CutViewerFragment, so pages follow its
 * current list. Each page gets the cut's episode number, index and local mode as arguments.
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.naver.linewebtoon.episode.viewer.model.CutInfo;

/**
 * Pages of the cut viewer, one per cut of the loaded episodes: an image cut, the episode's end
 * page, or an empty page (loading the next episode, an ad cut). Right-to-left layouts count the
 * pages back from 30000, as CutViewerFragment does.
 */
public class CutPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * In right-to-left layout the count is fixed at this value and positions run backward:
     * position 29999 shows cut 0, position 29998 shows cut 1.
     */
    private static final int RTL_PAGE_COUNT = 30000;

    private final CutViewerFragment viewer;

    public CutPagerAdapter(CutViewerFragment viewer, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.viewer = viewer;
    }

    @Override
    public int getCount() {
        return viewer.ltrLayout ? viewer.cutList.size() : RTL_PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        int index = viewer.ltrLayout ? position : RTL_PAGE_COUNT - position - 1;
        // Positions outside the list, such as the many RTL positions beyond the loaded cuts, get
        // an empty page.
        CutInfo cut = index >= 0 && index < viewer.cutList.size() ? viewer.cutList.get(index) : null;
        if (cut == null) {
            return new CutViewerFragment.EmptyFragment();
        }
        Bundle args = new Bundle();
        args.putInt("episodeNo", cut.getEpisodeNo());
        args.putInt("index", cut.getIndex());
        args.putBoolean("localMode", viewer.localMode);
        Fragment fragment;
        switch (cut.getType()) {
            case image:
                fragment = new ImageCutFragment();
                break;
            case end:
                fragment = new EndCutFragment();
                break;
            default:
                // Any other cut type gets an empty page without arguments.
                return new CutViewerFragment.EmptyFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** Cuts are inserted before and after the shown ones as episodes load: pages are rebuilt. */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so a cut that
        // moved in the list is shown at its new position.
        return POSITION_NONE;
    }
}

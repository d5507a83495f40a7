/*
 * Picks one list from the collection, builds a section of rows for it, and keeps both the view and
 * the chosen type. setTitle and updateRisingStarTitles work on that kept view, so they do nothing
 * until createView has built one. Row taps open the entry's link when it has one, otherwise its
 * title, and vote taps go to the vote callback.
 */
package com.naver.linewebtoon.title.challenge.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.episode.list.model.RisingStarVoteStatus;
import com.naver.linewebtoon.title.challenge.model.ChallengeHomeBanner;
import com.naver.linewebtoon.title.challenge.model.ChallengeHomeCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The top section of the challenge home: the recommended titles (section type 0), else the Rising
 * Star winners (1), else the Rising Star contest titles with a vote button each (2).
 */
public class ChallengeHomeAdapter {

    private final Activity activity;
    private final ViewGroup container;
    private final ChallengeHomeListener listener;
    private View view;
    /**
     * Starts at 0 and changes only when createView finds a non-empty list.
     */
    private int sectionType;

    public ChallengeHomeAdapter(Activity activity, ViewGroup container, ChallengeHomeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    /**
     * The collection must not be null, because it is read without a check.
     */
    public View createView(ChallengeHomeCollection collection) {
        List<ChallengeHomeBanner> titles;
        // Lists are tried in order and the first non-empty one wins. For example, a collection
        // with both recommended and winner titles shows only the recommended ones, as type 0.
        if (!CollectionUtils.isEmpty(collection.getChallengeHomeRecommendTitleList())) {
            sectionType = 0;
            titles = collection.getChallengeHomeRecommendTitleList();
        } else if (!CollectionUtils.isEmpty(collection.getRisingStarContestWinnerTitleList())) {
            sectionType = 1;
            titles = collection.getRisingStarContestWinnerTitleList();
        } else if (!CollectionUtils.isEmpty(collection.getRisingStarContestTitleList())) {
            sectionType = 2;
            titles = collection.getRisingStarContestTitleList();
        } else {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.challenge_home_section, container, false);
        ViewGroup items = view.findViewById(R.id.section_items);
        for (final ChallengeHomeBanner banner : titles) {
            // An entry without a challenge title falls back to its link title number and shows an
            // empty name.
            final int titleNo = banner.getChallengeTitle() != null ? banner.getChallengeTitle().getTitleNo() : banner.getLinkTitleNo();
            View row = inflater.inflate(R.layout.challenge_home_vote_row, items, false);
            ((TextView) row.findViewById(R.id.title_name)).setText(banner.getChallengeTitle() != null ? banner.getChallengeTitle().getTitleName() : "");
            row.setOnClickListener(v -> {
                // An entry with a link URL opens it with the action bar instead of opening the
                // title.
                if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                    listener.onWebUrlClick(banner.getLinkUrl(), true, true);
                } else {
                    listener.onChallengeTitleClick(titleNo);
                }
            });
            View vote = row.findViewById(R.id.vote);
            // The title-number tag lets updateRisingStarTitles find this button later.
            vote.setTag(titleNo);
            vote.setVisibility(sectionType == 2 ? View.VISIBLE : View.GONE);
            vote.setOnClickListener(v -> listener.onRisingStarVoteClick(titleNo));
            items.addView(row);
        }
        return view;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setTitle(String title) {
        if (view != null) {
            ((TextView) view.findViewById(R.id.section_title)).setText(title);
        }
    }

    /** Shows each contest title's vote status on its vote button. */
    public void updateRisingStarTitles(ArrayList<RisingStarVoteStatus> statuses) {
        // Vote statuses apply only to the contest section; other types keep their hidden buttons
        // unchanged.
        if (view == null || sectionType != 2) {
            return;
        }
        for (RisingStarVoteStatus status : statuses) {
            // findViewWithTag returns the first match, so if two rows share a title number only
            // the first is updated. A non-text view or a null status is left as it was.
            View vote = view.findViewWithTag(status.getTitleNo());
            if (vote instanceof TextView && status.getStatus() != null) {
                ((TextView) vote).setText(status.getStatus());
            }
        }
    }
}

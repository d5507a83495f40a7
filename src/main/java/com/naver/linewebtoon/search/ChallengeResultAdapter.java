/*
 * Accumulates challenge titles page by page. The fragment's item listener gets each tap as type 3,
 * the same type AllResultAdapter gives its challenge rows. hasMore tells whether fewer titles are
 * held than the search total.
 */
package com.naver.linewebtoon.search;

import android.content.Context;

import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;

import java.util.ArrayList;
import java.util.List;

/** The challenge titles found, page after page, out of the total the search counts. */
class ChallengeResultAdapter extends ResultAdapter {

    private final ChallengeResultFragment fragment;
    final List<ChallengeTitle> challengeTitles = new ArrayList<>();
    private int total;

    ChallengeResultAdapter(ChallengeResultFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /** Adds the next page of titles; total is the number of titles found. */
    void setChallengeTitles(List<ChallengeTitle> titles, int total) {
        // Pages are appended, never replaced; a null page adds nothing but still updates the
        // total.
        if (titles != null) {
            challengeTitles.addAll(titles);
        }
        this.total = total;
        notifyDataSetChanged();
    }

    boolean hasMore() {
        // With 20 held of a total of 45 this is true; once 45 are held it is false. A total of 0
        // always gives false.
        return challengeTitles.size() < total;
    }

    @Override
    public int getItemCount() {
        return challengeTitles.size();
    }

    @Override
    CharSequence getText(int position) {
        return challengeTitles.get(position).getTitleName();
    }

    @Override
    void onRowClick(int position) {
        fragment.itemClickListener.onItemClick(position, 3);
    }
}

/*
 * Lays both result lists out as one flat list with a header row before each non-empty list. Every
 * position-based method derives a row's type and list index from the size of the webtoon block.
 * The fragment supplies the header texts and the tab and item listeners, which receive the adapter
 * position and the item type.
 */
package com.naver.linewebtoon.search;

import android.content.Context;
import android.text.Html;

import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Webtoons and challenge titles found, each under its header with the count (item types: 0 the
 * webtoon header, 1 a webtoon, 2 the challenge header, 3 a challenge title); a header's tap opens
 * its category's tab.
 */
class AllResultAdapter extends ResultAdapter {

    private final AllResultFragment fragment;
    List<WebtoonTitle> webtoonTitles = new ArrayList<>();
    List<ChallengeTitle> challengeTitles = new ArrayList<>();
    /**
     * webtoonCount is the webtoon list's own size, while challengeCount is the total passed in,
     * which can exceed the number of challenge titles held.
     */
    int webtoonCount;
    int challengeCount;

    AllResultAdapter(AllResultFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    void setWebtoonTitles(List<WebtoonTitle> titles) {
        // Null lists become empty, so the size checks below never fail.
        webtoonTitles = titles != null ? titles : new ArrayList<>();
        webtoonCount = webtoonTitles.size();
        notifyDataSetChanged();
    }

    void setChallengeTitles(List<ChallengeTitle> titles, int total) {
        challengeTitles = titles != null ? titles : new ArrayList<>();
        challengeCount = total;
        notifyDataSetChanged();
    }

    private int webtoonRows() {
        // One header plus one row per title, or nothing when empty: 3 webtoons give 4 rows.
        return webtoonTitles.isEmpty() ? 0 : 1 + webtoonTitles.size();
    }

    int getWebtoonIndex(int position) {
        // Valid only for type-1 rows; the header sits at position 0, so position 1 maps to index
        // 0.
        return position - 1;
    }

    int getChallengeIndex(int position) {
        // With 3 webtoons (4 rows), position 5 is the first challenge title: 5 - 4 - 1 = 0. With
        // no webtoons, position 1 maps to index 0.
        return position - webtoonRows() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < webtoonRows()) {
            // With 3 webtoons and 2 challenge titles: position 0 is the webtoon header, 1 to 3 are
            // webtoons, 4 is the challenge header and 5 to 6 are challenge titles. With no
            // webtoons, position 0 is the challenge header.
            return position == 0 ? 0 : 1;
        }
        return position == webtoonRows() ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        // For the same example, 4 + (1 + 2) = 7 rows; two empty lists give 0.
        return webtoonRows() + (challengeTitles.isEmpty() ? 0 : 1 + challengeTitles.size());
    }

    @Override
    CharSequence getText(int position) {
        switch (getItemViewType(position)) {
            case 0:
                // A header formats its count into the fragment's text and renders the result as
                // HTML.
                return Html.fromHtml(String.format(fragment.webtoonResultText, webtoonCount));
            case 1:
                return webtoonTitles.get(getWebtoonIndex(position)).getTitleName();
            case 2:
                return Html.fromHtml(String.format(fragment.challengeResultText, challengeCount));
            default:
                return challengeTitles.get(getChallengeIndex(position)).getTitleName();
        }
    }

    @Override
    void onRowClick(int position) {
        int type = getItemViewType(position);
        // Header taps switch tab with type 0 or 2; every other row goes to the item listener with
        // its type.
        if (type == 0 || type == 2) {
            fragment.tabSelectListener.onTabSelected(position, type);
        } else {
            fragment.itemClickListener.onItemClick(position, type);
        }
    }
}

/*
 * In ChallengeTitlesAdapter, position counts the header rows, so the title index is position minus
 * getHeaderCount().
 */
package com.naver.linewebtoon.title.challenge;

import android.view.View;

/** A tap on a row of the challenge titles (adapter position and the view's id). */
public interface ChallengeItemClickListener {

    void onItemClick(View view, int position, int id);
}

/*
 * A paging hook; ChallengeResultAdapter.hasMore reports whether results beyond those held remain.
 */
package com.naver.linewebtoon.search;

/** The search screen that loads the next page of results from the given start index. */
public interface LoadMoreCallback {

    void loadMore(int startIndex);
}

/*
 * Both getters return Object, so each implementing tab decides the concrete type of its sort
 * order.
 */
package com.naver.linewebtoon.title;

/** A tab of titles whose pages read the tab's sort order (e.g. ChallengeLeagueFragment's ChallengeTitleSortOrder). */
public interface TitleTabFragment {

    Object getSortOrder();

    Object getSortOrderValue();
}

/*
 * AllResultAdapter calls it for header taps, passing the header's adapter position and its item
 * type.
 */
package com.naver.linewebtoon.search;

/** A tap on a result section's "more" row: the section's tab (0 webtoons, 2 challenge titles). */
interface TabSelectListener {

    void onTabSelected(int position, int selectTab);
}

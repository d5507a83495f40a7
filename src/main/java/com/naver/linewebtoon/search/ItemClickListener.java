/*
 * Called by the result adapters through their fragment's itemClickListener field.
 */
package com.naver.linewebtoon.search;

/** A tap on a search result row (adapter position and the row's item type). */
interface ItemClickListener {

    void onItemClick(int position, int itemType);
}

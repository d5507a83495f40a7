/*
 * Receives only sorts that were not already selected in the header.
 */
package com.naver.linewebtoon.title.daily;

/** Told when the novel list's sort header picks another sort key ("MANA", "UPDATE"). */
public interface NovelSortListener {
    void onSortChanged(String sort);
}

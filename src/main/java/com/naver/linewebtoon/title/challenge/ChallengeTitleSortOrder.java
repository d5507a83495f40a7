package com.naver.linewebtoon.title.challenge;

import com.naver.linewebtoon.cn.R;

public enum ChallengeTitleSortOrder {
    READ_COUNT(R.id.sort_by_views),
    UPDATE(R.id.sort_by_date),
    LIKEIT(R.id.sort_bt_like),
    CHEER(R.id.sort_by_cheer);

    public final int menuId;

    ChallengeTitleSortOrder(int menuId) {
        this.menuId = menuId;
    }

    /**
     * Unknown, misspelled or null names all fall back to UPDATE, because valueOf throws on each of
     * them.
     */
    public static ChallengeTitleSortOrder findByName(String name) {
        try {
            return ChallengeTitleSortOrder.valueOf(name);
        } catch (Exception e) {
            return ChallengeTitleSortOrder.UPDATE;
        }
    }
}

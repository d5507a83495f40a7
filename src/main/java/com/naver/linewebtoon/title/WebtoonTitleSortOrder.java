package com.naver.linewebtoon.title;

import com.naver.linewebtoon.cn.R;

public enum WebtoonTitleSortOrder {
    LAST_EP_REGISTER_DATE("lastEpisodeRegisterYmdt", R.id.sort_by_date),
    LIKE_IT_COUNT("likeitCount", R.id.sort_bt_like),
 MANA("mana", R.id.sort_by_views);

    /**
     * Unknown, null or misspelled names fall back to LAST_EP_REGISTER_DATE instead of throwing,
     * because valueOf's failures are all caught.
     */
    public static WebtoonTitleSortOrder findByName(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {
            return LAST_EP_REGISTER_DATE;
        }
    }

    String tableFieldName;
    int id;

    private WebtoonTitleSortOrder(String tableFieldName, int id) {
        this.tableFieldName = tableFieldName;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTableFieldName() {
        return tableFieldName;
    }
}

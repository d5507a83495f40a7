package com.naver.linewebtoon.title.translation;

import com.naver.linewebtoon.cn.R;

/**
 * Each constant ties a server sort name to its menu item and tracking label; name() is sent to the
 * API as is.
 */
public enum TranslatedTitleSortOrder {
    UPDATE {
        @Override
        public int getMenuId() {
            return R.id.sort_by_date;
        }

        @Override
        public String getNClicks() {
            return "SortUpdate";
        }
    },
    TITLE_ASC {
        @Override
        public int getMenuId() {
            return R.id.sort_by_name_asc;
        }

        @Override
        public String getNClicks() {
            return "SortAtoZ";
        }
    },
    TITLE_DESC {
        @Override
        public int getMenuId() {
            return R.id.sort_by_name_desc;
        }

        @Override
        public String getNClicks() {
            return "SortZtoA";
        }
    };

    /**
     * Unknown or null names, which make valueOf throw, fall back to UPDATE.
     */
    public static TranslatedTitleSortOrder findByName(String name) {
        try {
            return valueOf(name);
        } catch (Exception ignored) {
        }
        return UPDATE;
    }

    /**
     * Default for constants that don't override it; every constant shown does override it.
     */
    public int getMenuId() {
        return 0;
    }

    public String getNClicks() {
        return "";
    }
}

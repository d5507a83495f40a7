/*
 * Fixed codes for the filter tabs in groups: status is 0 to 2, sort is 3 to 4, cost is 5 to 9 and
 * content type is 10 to 11. getCode() returns the number given to each constant.
 */
package com.naver.linewebtoon.title.genre.model;

/** The genre page's local filter tabs (webtoon status, sort, cost, content type); the codes are the filter's values. */
public enum CustomGenre {
    WEBTOON_ALL(0),
    WEBTOON_SERIAL(1),
    WEBTOON_TERMINATION(2),
    SORT_BY_MANA(3),
    SORT_BY_LATEST_UPDATE(4),
    COST_ALL(5),
    COST_FREE(6),
    COST_LOOKAHEAD(7),
    COST_DAILYPASS(8),
    COST_OTHER(9),
    TYPE_COMIC(10),
    TYPE_NOVEL(11);

    private final int code;

    CustomGenre(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

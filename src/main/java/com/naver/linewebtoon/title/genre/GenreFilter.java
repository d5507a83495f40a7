/*
 * Holds the current header choices as CustomGenre codes, starting at comic, all statuses, all
 * costs and sort by mana, with the header folded. The plain setters take raw codes, while the sort
 * setter takes a CustomGenre so the sort code and the server sort field change together.
 */
package com.naver.linewebtoon.title.genre;

import com.naver.linewebtoon.title.genre.model.CustomGenre;

/** The genre page header's filter state: content type, webtoon status, cost, sort, and whether the header is unfolded. */
public class GenreFilter {
    private int type = CustomGenre.TYPE_COMIC.getCode();
    private int webtoonType = CustomGenre.WEBTOON_ALL.getCode();
    private int costType = CustomGenre.COST_ALL.getCode();
    private int sortType = CustomGenre.SORT_BY_MANA.getCode();
    /**
     * Kept in step with sortType only through setSortType.
     */
    private String sortField = "mana";
    private boolean expanded;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWebtoonType() {
        return webtoonType;
    }

    public void setWebtoonType(int webtoonType) {
        this.webtoonType = webtoonType;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public int getSortType() {
        return sortType;
    }

    /** Mana sorts by "mana"; the latest update sorts by the last episode's date. */
    public void setSortType(CustomGenre sort) {
        // Example: SORT_BY_MANA gives its code and "mana"; any other value gives its own code and
        // "lastEpisodeRegisterYmdt".
        sortType = sort.getCode();
        sortField = sort == CustomGenre.SORT_BY_MANA ? "mana" : "lastEpisodeRegisterYmdt";
    }

    public String getSortField() {
        return sortField;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

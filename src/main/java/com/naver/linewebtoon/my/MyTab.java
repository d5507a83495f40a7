/*
 * Maps tab names to pager positions through declaration order. Reordering the constants moves the
 * tabs and changes every index these methods return.
 */
package com.naver.linewebtoon.my;

/** The bookshelf's tabs, in pager order; the names are the "sub_tab"/"subTabMenu" values. */
public enum MyTab {
    Recents, Favorites, Downloads, PayRecord, Comments;

    /** The tab of that name, or null. */
    public static MyTab findByName(String name) {
        for (MyTab tab : values()) {
            // The match is exact and case-sensitive. A null name matches nothing, because name()
            // is never null.
            if (tab.name().equals(name)) {
                return tab;
            }
        }
        return null;
    }

    /** The pager index of the tab of that name, or -1. */
    public static int indexOfTab(String name) {
        MyTab tab = findByName(name);
        // For example, "Downloads" gives 2, and an unknown name gives -1.
        return tab == null ? -1 : tab.ordinal();
    }
}

/*
 * Holds a collection's fields behind getters only, with a nested ThematicResult wrapping a list of
 * them. Nothing here assigns the fields, so each can be null and callers must check.
 */
package com.naver.linewebtoon.customize.model;

import java.util.List;

/** A themed collection of titles: its code, title, synopsis and list image. */
public class ThematicArea {

    private String collectionCode;
    private String title;
    private String synopsis;
    private String appListMainImage;

    public String getCollectionCode() {
        return collectionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getAppListMainImage() {
        return appListMainImage;
    }

    /** The collection list answer. */
    public static class ThematicResult {
        /**
         * Null when never filled; getCollectionList returns it as is.
         */
        private List<ThematicArea> collectionList;

        public List<ThematicArea> getCollectionList() {
            return collectionList;
        }
    }
}

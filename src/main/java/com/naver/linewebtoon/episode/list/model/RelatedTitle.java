/*
 * Read-only reply data with getters only; RelatedTitleSet wraps the list of them that
 * AuthorInfoResultWrapper carries as related.
 */
package com.naver.linewebtoon.episode.list.model;

import java.util.List;

/** A title that readers of another title also like: shown on the title-info page. */
public class RelatedTitle {

    private int titleNo;
    private String title;
    private String thumbnail;
    private String pictureAuthorName;

    public int getTitleNo() {
        return titleNo;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    /** The related titles of one title. */
    public static class RelatedTitleSet {

        /**
         * The class has no setter and no default list, so a caller must handle null here.
         */
        private List<RelatedTitle> relatedTitleList;

        public List<RelatedTitle> getRelatedTitleList() {
            return relatedTitleList;
        }
    }
}

/*
 * Adds the answer's sort and, for a reply, the parent comment to the page of comments inherited
 * from CommentList. ResultWrapper puts the whole object under "result" of the shared envelope, and
 * the post request reads it.
 */
package com.naver.linewebtoon.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of a posted comment: a page of comments in the sort the server chose; for a reply also
 * the parent comment, the page then being that parent's replies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewCommentResult extends CommentList {

    private String sort;
    /**
     * Stays null unless the posted comment was a reply; callers can use that to tell a reply page
     * from a top-level page.
     */
    private Comment parent;

    public String getSort() {
        return sort;
    }

    public Comment getParent() {
        return parent;
    }

    public static class ResultWrapper extends BaseResultWrapper {
        private NewCommentResult result;

        public NewCommentResult getResult() {
            return result;
        }
    }
}

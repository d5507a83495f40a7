/*
 * Holds the comment that a vote answer returns. ResultWrapper is the type the request reads: the
 * shared envelope fields from BaseResultWrapper, with this object under its "result" field.
 */
package com.naver.linewebtoon.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of a comment vote: the comment as it now stands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentVoteResult {

    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public static class ResultWrapper extends BaseResultWrapper {
        private CommentVoteResult result;

        public CommentVoteResult getResult() {
            return result;
        }
    }
}

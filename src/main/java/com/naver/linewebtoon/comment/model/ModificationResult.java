/*
 * Holds the comment that an edit answer returns. ResultWrapper adds this object as "result" to the
 * envelope fields it gets from BaseResultWrapper, and the modification request reads that type.
 */
package com.naver.linewebtoon.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of a comment edit: the comment as it now stands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModificationResult {

    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public static class ResultWrapper extends BaseResultWrapper {
        private ModificationResult result;

        public ModificationResult getResult() {
            return result;
        }
    }
}

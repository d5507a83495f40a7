package com.naver.linewebtoon.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Comment count of one cut, an entry of CommentCountListResult.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentCount {
}

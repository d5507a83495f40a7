package com.naver.linewebtoon.episode.viewer.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.linewebtoon.comment.model.BaseResultWrapper;
import com.naver.linewebtoon.comment.model.CommentCount;

import java.util.List;

/**
 * Wraps a comment-count response; the count list is read from the JSON field "result", not from a
 * field named after the Java property.
 */
public class CommentCountListResult extends BaseResultWrapper {
	@JsonProperty("result")
	private List<CommentCount> commentCountList;

	public List<CommentCount> getCommentCountList() {
		return commentCountList;
	}

	public void setCommentCountList(List<CommentCount> commentCountList) {
		this.commentCountList = commentCountList;
	}
}

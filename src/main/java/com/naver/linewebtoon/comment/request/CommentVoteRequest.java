package com.naver.linewebtoon.comment.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentVoteResult.ResultWrapper;
import com.naver.linewebtoon.common.network.UrlHelper;

public class CommentVoteRequest extends CommentRequest<ResultWrapper> {

	public enum VoteType {
		SYMPATHY, ANTIPATHY
	}
	/**
	 * The first argument is an id that fills the URL template, not a full URL. The vote type
	 * chooses which endpoint is used.
	 */
	public CommentVoteRequest(int url, VoteType type, Response.Listener<ResultWrapper> listener, Response.ErrorListener errorListener) {
		super(UrlHelper.getUrl((type == VoteType.SYMPATHY) ? R.id.api_comment_good
				: R.id.api_comment_bad, url), ResultWrapper.class, listener, errorListener);
		// A 5 second timeout with 0 retries, so a vote is sent at most once. The 1.2 backoff
		// multiplier has no effect without retries.
		setRetryPolicy(new DefaultRetryPolicy(
				5 * 1000,
				0,
				1.2F));
	}
}

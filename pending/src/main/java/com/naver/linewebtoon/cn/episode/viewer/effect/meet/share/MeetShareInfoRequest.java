package com.naver.linewebtoon.cn.episode.viewer.effect.meet.share;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Fetches share info for one episode of a title, without the GAK log.
 */
public class MeetShareInfoRequest extends GsonRequest {

	public MeetShareInfoRequest(int titleNo, int episodeNo, Response.Listener<MeetShareResult> listener, Response.ErrorListener errorListener) {
		super(UrlHelper.getUrl(R.id.api_meet_share, titleNo, episodeNo), MeetShareResult.class, listener, errorListener);
		setGakLog(false);
	}
	
	public MeetShareInfoRequest(int titleNo, int episodeNo, Response.Listener<MeetShareResult> listener) {
		super(UrlHelper.getUrl(R.id.api_meet_share, titleNo, episodeNo), MeetShareResult.class, listener);
		setGakLog(false);
	}
}

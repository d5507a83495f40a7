package com.naver.linewebtoon.sns;

import android.content.Context;

import com.naver.linewebtoon.episode.viewer.model.PromotionFeartoonInfo;

/**
 * Share message built from a horror-promotion info object instead of the episode content, so every
 * platform gets the same text.
 */
public class HorrorEpisodeShareMessage extends ContentShareMessage {
	
	private final PromotionFeartoonInfo horrorToonInfo;

	public HorrorEpisodeShareMessage(Context context, ShareContent content, PromotionFeartoonInfo horrorToonInfo) {
		super(context, content);
		this.horrorToonInfo = horrorToonInfo;
	}

	@Override
	public String getDefaultMessage() {
		// Yields "message url"; a null share message or link prints as "null".
		return horrorToonInfo.getShareMessage() + " " + horrorToonInfo.getLinkUrl();
	}

	@Override
	public String getLinkUrl() {
		return horrorToonInfo.getLinkUrl();
	}

	@Override
	public String getMessageForFacebook() {
		return getDefaultMessage();
	}

	@Override
	public String getMessageForLine() {
		return getDefaultMessage();
	}

	@Override
	public String getMessageForQq() {
		return getDefaultMessage();
	}

	@Override
	public String getMessageForTwitter() {
		return getDefaultMessage();
	}

	@Override
	public String getMessageForWeibo() {
		return getDefaultMessage();
	}
}

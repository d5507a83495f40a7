package com.naver.linewebtoon.cn.episode.viewer.effect.meet.share;

import android.content.Context;

import logging.Logger;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.CropImageTask;
import com.naver.linewebtoon.sns.ShareMessage;

import java.util.List;

public class MeetShareUtils {
	private ShareMessage shareMessage;
	
	private MeetShareResult.MeetShareInfo meetShareInfo;
	private MeetShareResult.MeetShareInfo weiboMeetShareInfo;
	
	/**
	 * Keeps the last entry matching the platform; platform 1 is stored separately as the Weibo
	 * entry.
	 */
	public MeetShareUtils(ShareMessage message, int sharePlatform) {
		shareMessage = message;
		List<MeetShareResult.MeetShareInfo> meetShareInfoList = shareMessage.getMeetShareInfoList();
		if (meetShareInfoList != null) {
			for (MeetShareResult.MeetShareInfo info : meetShareInfoList) {
				if (sharePlatform == info.getSnsPlatform()) {
					if (sharePlatform == 1) {
						weiboMeetShareInfo = info;
					} else {
						meetShareInfo = info;
					}
				}
			}
		}
	}
	
	public String getMeetShareImagePath(Context context, int sharePlatform) {
		int episodeNo = shareMessage.getShareContent().getEpisodeNo();
		// Episodes 3 and 5 share a locally cropped image; if that fails, the server URL below is
		// used.
		int title = episodeNo - 1;
		if (title == 2 || title == 4) {
			try {
				return CropImageTask.getInstance(context).getImageFile(title, false).getAbsolutePath();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		List<MeetShareResult.MeetShareInfo> meetShareInfoList = shareMessage.getMeetShareInfoList();
		if (meetShareInfoList != null) {
			for (MeetShareResult.MeetShareInfo info : meetShareInfoList) {
				if (sharePlatform == info.getSnsPlatform()) {
					return info.getImageUrl();
				}
			}
		}
		// No list or no entry for the platform gives null.
		return null;
	}

	public MeetShareResult.MeetShareInfo getMeetShareInfo() {
		return meetShareInfo;
	}

	public MeetShareResult.MeetShareInfo getWeiboMeetShareInfo() {
		return weiboMeetShareInfo;
	}
	
	/**
	 * True only when at least one share entry exists.
	 */
	public boolean isMeet() {
		return shareMessage != null && shareMessage.getMeetShareInfoList() != null && shareMessage.getMeetShareInfoList().size() > 0;
	}
}

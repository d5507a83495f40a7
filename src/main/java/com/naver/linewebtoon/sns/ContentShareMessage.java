package com.naver.linewebtoon.sns;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.share.MeetShareResult.MeetShareInfo;
import java.util.List;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.StringUtil;
import com.naver.linewebtoon.episode.viewer.ViewerType;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 内部分享漫画/作品信息
 */
public class ContentShareMessage implements ShareMessage {
	/**
	 * Wraps the fan-translation label, e.g. "[label]"; WRAPPER_SMALL_TYPE wraps the title name,
	 * e.g. "<name>".
	 */
	private static final String WRAPPER_BIG_TYPE = "[%s]";
	private static final String WRAPPER_SMALL_TYPE = "<%s>";
	private static final String NEW_LINE = "\n";
	private static final String SPACE = " ";
	/**
	 * Not read anywhere in this class.
	 */
	private static final int QQ_SYNOPSIS_EXPOSURE_MAX_LENGTH = 20;
	private String fanTranslationPrefix;
	private String fanTranslationPostfix;

	private Context mContext;
	private int from;

	/**
	 * Static and reassigned on each construction, so every instance shares the value from the
	 * latest Context; an instance built from a Parcel reads whatever was last set.
	 */
	private static String serviceDisplayName;
	private static String HASH_TAG;
	private ShareContent shareContent;
	/** The meet missions' share texts (title, content, link) offered with this content; may be null. */
	private List<MeetShareInfo> meetShareInfos;

	public void setMeetShareInfos(List<MeetShareInfo> meetShareInfos) {
		this.meetShareInfos = meetShareInfos;
	}

	public ContentShareMessage(Context context, ShareContent shareContent) {
		this.mContext = context;
		serviceDisplayName = context.getString(R.string.display_name);
		HASH_TAG = '#' + serviceDisplayName.trim();
		this.shareContent = shareContent;
		this.fanTranslationPrefix = String.format(WRAPPER_BIG_TYPE, context.getString(R.string.fan_translation));
		// fanTranslationPostfix stays null for non-translated titles and is only used on the
		// translated Twitter path.
		if (TitleType.isTranslatedType(shareContent.getTitleType())) {
			this.fanTranslationPostfix = String.format(
					context.getString(R.string.veiwer_fan_trans_caution_msg),
					shareContent.getTranlateLanguageName());
		}
	}

	/**
	 * Gives "<title>" or "<title> episode" when an episode title exists; an empty string for null
	 * input.
	 */
	private String compositeTitle(ShareContent shareContent) {
		if (shareContent == null)
			return "";
		String compositedTitle = null;
		compositedTitle = String.format(WRAPPER_SMALL_TYPE, shareContent.getTitleName());
		if (!TextUtils.isEmpty(shareContent.getEpisodeTitle())) {
			compositedTitle += SPACE + shareContent.getEpisodeTitle();
		}
		return compositedTitle;
	}

	private boolean isShareEpisode(ShareContent shareContent) {
		return !TextUtils.isEmpty(shareContent.getEpisodeTitle());
	}

	/**
	 * Type 1 uses the title name. Otherwise ACTIVITYAREA viewers use the main title, and other
	 * viewers get a title-only or title-plus-episode string resource depending on whether an
	 * episode title exists.
	 */
	private String getShareTitle() {
		String title = null;
		if (shareContent.getShareType() == 1) {
			title = shareContent.getTitleName();
		} else {
			if (TextUtils.isEmpty(shareContent.getEpisodeTitle())) {
				if (ViewerType.ACTIVITYAREA.name().equals(shareContent.getViewer())) {
					return shareContent.getShareMainTitle();
				}
				title = mContext.getString(R.string.share_episode_title, shareContent.getTitleName());
			} else {
				if (ViewerType.ACTIVITYAREA.name().equals(shareContent.getViewer())) {
					return shareContent.getShareMainTitle();
				}
				title = mContext.getString(R.string.share_viewer_title, shareContent.getTitleName(),
						shareContent.getEpisodeTitle());
			}
		}
		return title;
	}

	/**
	 * Used only by CREATOR, which fills in mContext (the application) and the parcelled fields.
	 */
	public ContentShareMessage() {
	}

	/**
	 * Type 1 uses the synopsis, ACTIVITYAREA the sub-title, anything else the fixed share
	 * description.
	 */
	private String getShareMessage() {
		String title = null;
		if (shareContent.getShareType() == 1) {
			title = shareContent.getSynopsis();
		} else {
			if (ViewerType.ACTIVITYAREA.name().equals(shareContent.getViewer())) {
				title = shareContent.getShareSubTitle();
			} else {
				title = mContext.getString(R.string.share_description);
			}
		}
		return title;
	}

	@Override
	public ShareContent getShareContent() {
		return shareContent;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getEpisodeNo() {
		return shareContent.getEpisodeNo();
	}

	public int getTitleNo() {
		return shareContent.getTitleNo();
	}

	/**
	 * E.g. "Title - Ep 3"; just the title name when there is no episode title.
	 */
	public String getDisplayTitle() {
		String displayTitle = shareContent.getTitleName();
		if (!StringUtil.isNullOrEmpty(shareContent.getEpisodeTitle())) {
			displayTitle += " - " + shareContent.getEpisodeTitle();
		}
		return displayTitle;
	}

	@Override
	public String getDefaultMessage() {
		// Layout is "display title | service name", then the synopsis (empty when missing), then
		// the link, each on its own line.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getDisplayTitle());
		buffer.append(" | ");
		buffer.append(serviceDisplayName);
		buffer.append(NEW_LINE);
		buffer.append(TextUtils.isEmpty(shareContent.getSynopsis()) ?
				"" : shareContent.getSynopsis());
		buffer.append(NEW_LINE);
		buffer.append(shareContent.getLinkUrl());
		return buffer.toString();
	}

	@Override
	public String getChinaDefaultMessage() {
		if (TextUtils.isEmpty(shareContent.getEpisodeTitle())) {
			return mContext.getString(R.string.share_message_etc_title, shareContent.getTitleName(),
					shareContent.getLinkUrl());
		} else {
			return mContext.getString(R.string.share_message_etc_episode,
					getDisplayTitle(), shareContent.getLinkUrl());
		}
	}

	@Override
	public String getThumbnail() {
		return shareContent.getThumbnail();
	}

	@Override
	public Uri getImageUri() {
		return shareContent.getImageUri();
	}

	@Override
	public String getLinkUrl() {
		return shareContent.getLinkUrl();
	}

	@Override
	public String getMessageForLine() {
		try {
			// Translated titles always take the slogan format and ignore retention messages;
			// spaces become "%20" here but stay "+" on the other path.
			if (TitleType.isTranslatedType(shareContent.getTitleType())) {
				int sloganResId = StringUtil.isNullOrEmpty(shareContent.getEpisodeTitle())
						? R.string.share_line_slogan_title : R.string.share_line_slogan_episode;
				String slogan = mContext.getString(sloganResId);
				String compositedTitle = compositeTitle(shareContent);
				return URLEncoder.encode(String.format(slogan, fanTranslationPrefix + SPACE + compositedTitle)
						+ NEW_LINE + shareContent.getLinkUrl(), "UTF-8").replaceAll("\\+", "%20");
			}
			String message;
			// A retention message is used only when one exists for LINE and is non-empty;
			// otherwise it falls back to the episode or title template.
			if (isRetention() && shareContent.getSnsShareMessage() != null
					&& !TextUtils.isEmpty(shareContent.getSnsShareMessage().getLine())) {
				message = shareContent.getSnsShareMessage().getLine();
			} else if (isShareEpisode(shareContent)) {
				message = mContext.getString(R.string.share_message_line_episode, shareContent.getTitleName(),
						shareContent.getEpisodeTitle(), shareContent.getLinkUrl());
			} else {
				message = mContext.getString(R.string.share_message_line_title, shareContent.getTitleName(),
						shareContent.getLinkUrl());
			}
			return URLEncoder.encode(message, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.error(e);
			return "";
		}
	}

	@Override
	public String getMessageForWeibo() {
		String result = "";

		// Type 1 and ACTIVITYAREA viewers share the thematic template, which is filled with the
		// main title for ACTIVITYAREA.
		if (shareContent.getShareType() == 1) {
			result = mContext.getString(R.string.share_message_weibo_thematic, shareContent.getTitleName(),
					shareContent.getLinkUrl());
		} else if (isRetention() && shareContent.getSnsShareMessage() != null
				&& !TextUtils.isEmpty(shareContent.getSnsShareMessage().getWeibo())) {
			result = shareContent.getSnsShareMessage().getWeibo();
		} else {
			if (isShareEpisode(shareContent)) {
				if (ViewerType.ACTIVITYAREA.name().equals(shareContent.getViewer())) {
					result = mContext.getString(R.string.share_message_weibo_thematic, shareContent.getShareMainTitle(),
							shareContent.getLinkUrl());
				} else {
					result = mContext.getString(R.string.share_message_weibo_episode, shareContent.getTitleName(),
							shareContent.getEpisodeTitle(), shareContent.getLinkUrl());
				}
			} else {
				if (ViewerType.ACTIVITYAREA.name().equals(shareContent.getViewer())) {
					result = mContext.getString(R.string.share_message_weibo_thematic, shareContent.getShareMainTitle(),
							shareContent.getLinkUrl());
				} else {
					result = mContext.getString(R.string.share_message_weibo_title, shareContent.getTitleName(),
							shareContent.getLinkUrl());
				}
			}
		}
		return result;
	}

	@Override
	public String getMessageForTwitter() {
		String result = "";
		if (TitleType.isTranslatedType(shareContent.getTitleType())) {
			StringBuffer builder = new StringBuffer();
			builder.append(fanTranslationPrefix).append(SPACE);
			builder.append(compositeTitle(shareContent)).append(SPACE);
			builder.append(HASH_TAG).append(NEW_LINE);
			builder.append(shareContent.getLinkUrl()).append(NEW_LINE);
			builder.append(fanTranslationPostfix);
			result = builder.toString();
		} else {
			// Spaces become underscores so the name can serve as a single hashtag-like token; a
			// null name becomes an empty string.
			String titleName = (shareContent.getTitleName() == null) ?
					"" : shareContent.getTitleName().replace(' ', '_');

			// The retention branch differs only by first trying the non-empty retention Twitter
			// text; both fall back to the same templates.
			if (isRetention()) {
				if (shareContent.getSnsShareMessage() != null
						&& !TextUtils.isEmpty(shareContent.getSnsShareMessage().getTwitter())) {
					result = shareContent.getSnsShareMessage().getTwitter();
				} else {
					if (isShareEpisode(shareContent)) {
						result = mContext.getString(R.string.share_message_twitter_episode, titleName,
								shareContent.getEpisodeTitle(),
								shareContent.getLinkUrl());
					} else {
						result = mContext.getString(R.string.share_message_twitter_title, titleName,
								shareContent.getLinkUrl());
					}
				}
			} else {
				if (isShareEpisode(shareContent)) {
					result = mContext.getString(R.string.share_message_twitter_episode, titleName,
							shareContent.getEpisodeTitle(),
							shareContent.getLinkUrl());
				} else {
					result = mContext.getString(R.string.share_message_twitter_title, titleName,
							shareContent.getLinkUrl());
				}
			}
		}

		return result;
	}

	@Override
	public String getMessageForFacebook() {
		// Facebook gets no prefilled text for content shares.
		return null;
	}

	@Override
	public String getTitleForWechat() {
		return getShareTitle();
	}

	@Override
	public String getMessageForWechat() {
		return getShareMessage();
	}

	@Override
	public String getTitleForMoment() {
		return getShareTitle();
	}

	@Override
	public String getMessageForMoment() {
		return getShareMessage();
	}

	@Override
	public int getDownloadTitleNo() {
		return shareContent.getTitleNo();
	}

	@Override
	public String getTitleForQq() {
		String titleName;
		if (shareContent.getShareType() == 1) {
			titleName = shareContent.getTitleName();
		} else {
			if (TextUtils.isEmpty(shareContent.getEpisodeTitle())) {
				titleName = ViewerType.ACTIVITYAREA.name()
						.equals(shareContent.getViewer()) ? shareContent.getShareMainTitle()
						: shareContent.getTitleName();
			} else {
				titleName = ViewerType.ACTIVITYAREA.name()
						.equals(shareContent.getViewer()) ? shareContent.getShareMainTitle()
						: shareContent.getTitleName() + " - " + shareContent.getEpisodeTitle();
			}
		}

		return titleName;
	}

	@Override
	public String getSlogan() {
		return shareContent.getSlogan();
	}

	@Override
	public String getMessageForQq() {
		String message = null;
		if (shareContent.getShareType() == 1) {
			message = shareContent.getSynopsis();
		} else {
			message = ViewerType.ACTIVITYAREA.name()
					.equals(shareContent.getViewer()) ? shareContent.getShareSubTitle() : shareContent.getSynopsis();
		}
		return message;
	}

	@Override
	public boolean isRetention() {
		return shareContent.isRetention();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The prefix, shareContent and postfix are parcelled; from and mContext are not, and the
		// order must match createFromParcel.
		dest.writeString(this.fanTranslationPrefix);
		dest.writeParcelable(this.shareContent, 0);
		dest.writeString(this.fanTranslationPostfix);
	}

	public static final Parcelable.Creator<ContentShareMessage> CREATOR = new Parcelable.Creator<ContentShareMessage>() {
		@Override
		public ContentShareMessage createFromParcel(Parcel source) {
			ContentShareMessage contentShareMessage = new ContentShareMessage();
			contentShareMessage.fanTranslationPrefix = source.readString();
			contentShareMessage.shareContent = source.readParcelable(ShareContent.class.getClassLoader());
			contentShareMessage.fanTranslationPostfix = source.readString();
			contentShareMessage.mContext = LineWebtoonApplication.getContext();
			return contentShareMessage;
		}

		@Override
		public ContentShareMessage[] newArray(int size) {
			return new ContentShareMessage[size];
		}
	};

	@Override
	public String getTitleForQQInstance() {
		return getShareTitle();
	}

	@Override
	public String getMessageForQQInstance() {
		return getShareMessage();
	}

	@Override
	public String getPopupImageUrl() {
		return shareContent.getPopupImage();
	}

	public String getTitleType() {
		return shareContent.getTitleType();
	}
}

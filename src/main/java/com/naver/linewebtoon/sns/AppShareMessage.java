package com.naver.linewebtoon.sns;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.cn.R;
import app.session.AppPreferences;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * APP下载链接的分享
 */
public class AppShareMessage implements ShareMessage {

	/**
	 * Used in getMessageForTwitter to append the content locale to the download link as a query
	 * parameter.
	 */
	private static final String PARAM_NAME_LOCALE = "card_locale=";

	@Override
	public boolean isRetention() {
		return false;
	}

	/**
	 * APP分享标题
	 */
	private String appShareMessage;
	/**
	 * APP分享信息
	 */
	private String appShareMessageDetail;
	/**
	 * APP下载链接
	 */
	private String appDownloadLink;

	public AppShareMessage(Context mContext) {
		appShareMessageDetail = mContext.getString(R.string.share_app_message_detail);
		appShareMessage = mContext.getString(R.string.share_app_message);
		appDownloadLink = mContext.getString(R.string.share_app_download_link);
	}

	@Override
	public String getMessageForLine() {
		String message = null;
		try {
			// URLEncoder turns spaces into "+", so they are rewritten to "%20" for the LINE
			// message; on failure an empty string is returned, never null.
			message = URLEncoder.encode(appShareMessageDetail, "UTF-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			Logger.error(e);
		}
		return message == null ? "" : message;
	}

	@Override
	public String getDefaultMessage() {
		return appShareMessageDetail;
	}

	@Override
	public String getChinaDefaultMessage() {
		return getDefaultMessage();
	}

	@Override
	public String getThumbnail() {
		return "";
	}

	@Override
	public Uri getImageUri() {
		return null;
	}

	@Override
	public String getLinkUrl() {
		return appDownloadLink;
	}

	@Override
	public ShareContent getShareContent() {
		return null;
	}

	@Override
	public String getMessageForWeibo() {
		return appShareMessageDetail;
	}

	@Override
	public String getMessageForQq() {
		return appShareMessageDetail;
	}

	@Override
	public String getMessageForTwitter() {
		// Builds language_country from the content language, e.g. zh and CN give "zh_CN", so the
		// tweet ends with "...?card_locale=zh_CN".
		Locale locale = AppPreferences.getInstance().getContentLanguage().getLocale();
		String languageCountry = locale.getLanguage() + "_" + locale.getCountry();
		return appShareMessage + " " + appDownloadLink + "?" + PARAM_NAME_LOCALE
				+ languageCountry;
	}

	@Override
	public String getMessageForFacebook() {
		return appShareMessage;
	}

	@Override
	public String getTitleForWechat() {
		// Null for the WeChat, Moment, QQ-instance and slogan fields signals that app shares
		// provide no text for those channels.
		return null;
	}

	@Override
	public String getMessageForWechat() {
		return null;
	}

	@Override
	public String getTitleForMoment() {
		return null;
	}

	@Override
	public String getMessageForMoment() {
		return null;
	}

	@Override
	public int getDownloadTitleNo() {
		return 0;
	}

	@Override
	public String getTitleForQq() {
		return appShareMessage;
	}

	@Override
	public String getSlogan() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor read order: title, detail, link.
		dest.writeString(this.appShareMessage);
		dest.writeString(this.appShareMessageDetail);
		dest.writeString(this.appDownloadLink);
	}

	public AppShareMessage(Parcel in) {
		this.appShareMessage = in.readString();
		this.appShareMessageDetail = in.readString();
		this.appDownloadLink = in.readString();
	}

	public static final Parcelable.Creator<AppShareMessage> CREATOR = new Parcelable.Creator<AppShareMessage>() {
		public AppShareMessage createFromParcel(Parcel source) {
			return new AppShareMessage(source);
		}

		public AppShareMessage[] newArray(int size) {
			return new AppShareMessage[size];
		}
	};

	@Override
	public String getTitleForQQInstance() {
		return null;
	}

	@Override
	public String getMessageForQQInstance() {
		return null;
	}

	@Override
	public String getPopupImageUrl() {
		return null;
	}
}

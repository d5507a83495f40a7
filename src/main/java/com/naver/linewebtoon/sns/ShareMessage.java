package com.naver.linewebtoon.sns;

import android.net.Uri;
import android.os.Parcelable;

/**
 * Each share target has its own getter, so a new target needs a new method here and in every
 * implementation. Implementations must also be Parcelable.
 */
public interface ShareMessage extends Parcelable {
	String getMessageForWechat();

	String getTitleForWechat();

	String getMessageForTwitter();

	String getMessageForLine();

	String getMessageForWeibo();

	String getMessageForMoment();

	String getTitleForMoment();

	String getMessageForQq();

	String getTitleForQq();

	String getMessageForQQInstance();

	String getTitleForQQInstance();

	int getDownloadTitleNo();

	String getDefaultMessage();

	String getChinaDefaultMessage();

	String getMessageForFacebook();

	String getPopupImageUrl();

	boolean isRetention();

	Uri getImageUri();

	String getLinkUrl();

	ShareContent getShareContent();

	String getSlogan();

	String getThumbnail();
}

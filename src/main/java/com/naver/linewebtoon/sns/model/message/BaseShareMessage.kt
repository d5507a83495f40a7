package com.naver.linewebtoon.sns.model.message

import com.naver.linewebtoon.sns.model.AppShareContent

/**
 * Exposes the values of the share content (those of ShareContentInterface); subclasses override only the title,
 * description and verification hooks, and the getters read straight from the wrapped content.
 */
abstract class BaseShareMessage(private val appShareContent: AppShareContent) {
	fun getEpisodeTitle(): String {
		return appShareContent.episodeTitle
	}

	fun getFrom(): Int {
		return appShareContent.from
	}

	fun getLinkUrl(): String {
		return appShareContent.linkUrl
	}

	fun getShareMainTitle(): String {
		return appShareContent.shareMainTitle
	}

	fun getShareSubTitle(): String {
		return appShareContent.shareSubTitle
	}

	fun getSynopsis(): String {
		return appShareContent.synopsis
	}

	fun getThumbnail(): String {
		return appShareContent.thumbnail
	}

	fun getTitleName(): String {
		return appShareContent.titleName
	}

	fun getTitleNo(): Int {
		return appShareContent.titleNo
	}

	/**
	 * Default is an empty string, so a subclass that does not override this shares no title text.
	 */
	open fun getTitleMessage(): String {
		return ""
	}

	open fun getDescriptionMessage(): String {
		return ""
	}

	/**
	 * No-op by default; subclasses may override it to check content before sharing.
	 */
	open fun verification() {
	}
}

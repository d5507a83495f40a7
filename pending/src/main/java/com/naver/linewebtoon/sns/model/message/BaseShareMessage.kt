package com.naver.linewebtoon.sns.model.message

import com.naver.linewebtoon.sns.model.AppShareContent
import com.naver.linewebtoon.sns.model.ShareContentInterface

/**
 * Exposes the share content through ShareContentInterface; subclasses override only the title,
 * description and verification hooks, and the getters read straight from the wrapped content.
 */
abstract class BaseShareMessage(private val appShareContent: AppShareContent) : ShareContentInterface {
	override fun getEpisodeTitle(): String {
		return appShareContent.episodeTitle
	}

	override fun getFrom(): Int {
		return appShareContent.from
	}

	override fun getLinkUrl(): String {
		return appShareContent.linkUrl
	}

	override fun getShareMainTitle(): String {
		return appShareContent.shareMainTitle
	}

	override fun getShareSubTitle(): String {
		return appShareContent.shareSubTitle
	}

	override fun getSynopsis(): String {
		return appShareContent.synopsis
	}

	override fun getThumbnail(): String {
		return appShareContent.thumbnail
	}

	override fun getTitleName(): String {
		return appShareContent.titleName
	}

	override fun getTitleNo(): Int {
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

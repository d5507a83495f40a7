package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.AppShareContent

open class WeiChatMessage(private val mContext: Context, appShareContent: AppShareContent) : BaseShareMessage(appShareContent) {

	// branches are keyed by the share source code
	override fun getDescriptionMessage(): String {
		// Codes 2 and 4 use the subtitle and 7 and 8 the synopsis; all other codes get the generic
		// description. MomentMessage inherits this.
		when (getFrom()) {
			2, 4 -> return getShareSubTitle()
			7, 8 -> return getSynopsis()
			else -> return mContext.getString(R.string.share_description)
		}
	}

	override fun getTitleMessage(): String {
		// Codes 3 and 6 pick the comic or novel template; unknown codes fall back to the generic
		// description string.
		when (getFrom()) {
			1, 5 -> return mContext.getString(R.string.share_viewer_title, getTitleName(), getEpisodeTitle())
			2, 4 -> return getShareMainTitle()
			3 -> return mContext.getString(R.string.share_episode_title, getTitleName())
			6 -> return mContext.getString(R.string.share_episode_novel_title, getTitleName())
			7, 8 -> return getTitleName()
			else -> return mContext.getString(R.string.share_description)
		}
	}
}

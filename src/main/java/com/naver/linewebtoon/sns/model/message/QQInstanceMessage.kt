package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.AppShareContent

class QQInstanceMessage (private val mContext: Context, appShareContent: AppShareContent) : BaseShareMessage(appShareContent) {

	// branches are keyed by the share source code
	override fun getDescriptionMessage(): String {
		// Source codes 2 and 4 use the share subtitle, 7 and 8 the synopsis; any other code,
		// including unknown ones, falls back to the generic description string.
		when (getFrom()) {
			2, 4 -> return getShareSubTitle()
			7, 8 -> return getSynopsis()
			else -> return mContext.getString(R.string.share_description)
		}
	}

	override fun getTitleMessage(): String {
		// Codes 1 and 5 format title and episode; 3 and 6 use different episode templates; unknown
		// codes fall back to the generic description.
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

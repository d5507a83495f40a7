package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.AppShareContent

class QQZoneMessage (private val mContext: Context, appShareContent: AppShareContent) : BaseShareMessage(appShareContent) {
	// branches are keyed by the share source code
	override fun getDescriptionMessage(): String {
		// Every known code except 2 and 4 uses the synopsis; unknown codes get the generic
		// description.
		when (getFrom()) {
			1, 3, 5, 6, 7, 8 -> return getSynopsis()
			2, 4 -> return getShareSubTitle()
			else -> return mContext.getString(R.string.share_description)
		}
	}

	override fun getTitleMessage(): String {
		when (getFrom()) {
			// The title and episode are joined with a plain " - ", so an empty episode title
			// leaves a trailing dash.
			1, 5 -> return getTitleName() + " - " + getEpisodeTitle()
			2, 4 -> return getShareMainTitle()
			3, 6 -> return getTitleName()
			7, 8 -> return getTitleName()
			else -> return mContext.getString(R.string.share_description)
		}
	}
}

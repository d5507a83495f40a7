package com.naver.linewebtoon.sns.model.message

import android.content.Context
import android.text.TextUtils
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.sns.model.AppShareContent

/**
 * Builds one text block with title, app name, synopsis and link, separated by newlines.
 */
open class MoreMessage (private val mContext: Context, appShareContent: AppShareContent) : BaseShareMessage(appShareContent) {

	/**
	 * The episode part is added only when the episode title is non-empty, e.g. "A" plus "Ep 3"
	 * gives "A - Ep 3", while an empty episode gives "A".
	 */
	private val displayTitle: String
		get() = getTitleName() + if (!ImageUrlUtils.isEmpty(getEpisodeTitle())) " - ${getEpisodeTitle()}" else ""

	override fun getTitleMessage(): String {
		// An empty synopsis still leaves its newline, so the link sits two lines below the title.
		return displayTitle + " | " + mContext.getString(R.string.display_name) + '\n' +
				(if (TextUtils.isEmpty(getSynopsis())) "" else getSynopsis()) + '\n' +
				getLinkUrl()
	}
}

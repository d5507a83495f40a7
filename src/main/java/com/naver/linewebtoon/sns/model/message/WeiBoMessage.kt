package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.AppShareContent

class WeiBoMessage(private val mContext: Context, appShareContent: AppShareContent) : BaseShareMessage(appShareContent) {

	// branches are keyed by the share source code
	override fun getDescriptionMessage(): String {
		when (getFrom()) {
			// Each template embeds the link itself, so this description is the complete post text.
			// Codes 7 and 8 reuse the thematic template with the title name in place of the main
			// title.
			1, 5 -> return mContext.getString(R.string.share_message_weibo_episode, getTitleName(), getEpisodeTitle(), getLinkUrl())
			2, 4 -> return mContext.getString(R.string.share_message_weibo_thematic, getShareMainTitle(), getLinkUrl())
			3 -> return mContext.getString(R.string.share_message_weibo_title, getTitleName(), getLinkUrl())
			6 -> return mContext.getString(R.string.share_message_weibo_title_novel, getTitleName(), getLinkUrl())
			7, 8 -> return mContext.getString(R.string.share_message_weibo_thematic, getTitleName(), getLinkUrl())
			else -> return mContext.getString(R.string.share_description)
		}
	}
}

package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.sns.SnsType
import com.naver.linewebtoon.sns.model.AppShareContent

object SnsMessageFactoryCN {

	/**
	 * The when has no else branch, so adding a SnsType value will not compile until it is mapped
	 * here. Only DownLoad and Copy messages are built without a Context.
	 */
	fun getTargetShareMessage(mContext: Context, snsType: SnsType, appShareContent: AppShareContent): BaseShareMessage {
		return when (snsType) {
			SnsType.QQ_INSTANCE -> QQInstanceMessage(mContext, appShareContent)
			SnsType.QQ_ZONE -> QQZoneMessage(mContext, appShareContent)
			SnsType.WECHAT -> WeiChatMessage(mContext, appShareContent)
			SnsType.MOMENT -> MomentMessage(mContext, appShareContent)
			SnsType.WEIBO -> WeiBoMessage(mContext, appShareContent)
			SnsType.DOWN_LOAD -> DownLoadMessage(appShareContent)
			SnsType.COPY -> CopyMessage(appShareContent)
			SnsType.MORE -> MoreMessage(mContext, appShareContent)
		}
	}

}

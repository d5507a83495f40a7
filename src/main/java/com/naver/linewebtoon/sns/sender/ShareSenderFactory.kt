package com.naver.linewebtoon.sns.sender

import android.content.Context
import com.naver.linewebtoon.sns.SnsType
import com.naver.linewebtoon.sns.model.AppShareContent
import com.naver.linewebtoon.sns.model.message.SnsMessageFactoryCN

object ShareSenderFactory {
    /**
     * Create a sender based on the sharing third party platform
     */
    fun createSender(mContext: Context, 
                     snsType: SnsType, 
                     appShareContent: AppShareContent,
                     shareListener: (Boolean) -> Unit): ShareSender {
        // The message is built for the chosen channel before the sender is picked, so each sender
        // receives platform-specific text.
        val shareMessage = SnsMessageFactoryCN.getTargetShareMessage(mContext, snsType, appShareContent)
        // The when has no else branch, so any new SnsType value fails to compile until it gets a
        // branch here.
        return when (snsType) {
            SnsType.QQ_INSTANCE -> QQFriendSender(mContext, shareMessage, shareListener)
            SnsType.QQ_ZONE -> QZoneSender(mContext, shareMessage, shareListener)
            SnsType.WECHAT -> WeiChatSender(mContext, shareMessage, shareListener)
            SnsType.MOMENT -> MomentSender(mContext, shareMessage, shareListener)
            SnsType.WEIBO -> WeiBoSender(mContext, shareMessage, shareListener)
            // Download, copy and more get no listener, so shareListener is never called for these
            // three types.
            SnsType.DOWN_LOAD -> DownLoadSender(mContext, shareMessage)
            SnsType.COPY -> CopySender(mContext, shareMessage)
            SnsType.MORE -> MoreShareSender(mContext, shareMessage)
        }
    }
}

package com.naver.linewebtoon.sns.sender

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.config2.NeoIdConfig
import com.naver.linewebtoon.mvvmbase.extension.isNotNullOrEmpty
import com.naver.linewebtoon.sns.model.message.BaseShareMessage
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQFriendSender(private val context: Context,
                     private val shareMessage: BaseShareMessage,
                     shareListener: (Boolean) -> Unit)
    : BaseShareSender(context, shareMessage, shareListener), IUiListener {

    override fun send() {
        super.send()
        try {
            val tencent = Tencent.createInstance(NeoIdConfig.getInstance().qqAppId, context)
            val params = Bundle().apply {
                putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                    QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                putString(QQShare.SHARE_TO_QQ_TITLE,
                    shareMessage.getTitleMessage())
                putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    shareMessage.getDescriptionMessage())
                putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                    shareMessage.getLinkUrl())
                val imageUrl: String? = imageUrl()
                // The image key is only set when the URL is non-empty, so a share without an image
                // still carries title, summary and link.
                if (imageUrl.isNotNullOrEmpty()) {
                    putString(QQShare.SHARE_TO_QQ_IMAGE_URL,
                        imageUrl())
                }
            }
            // A context that is not an Activity throws here; the catch below reports that as a
            // failed share.
            tencent.shareToQQ(context as Activity, params, this)
        } catch (e: Exception) {
            notifyResult(false)
        }
    }

    /**
     * Cancel and error both report false; only onComplete reports true, so the listener never
     * learns why a share failed.
     */
    override fun onCancel() {
        notifyResult(false)
    }

    override fun onComplete(response: Any?) {
        notifyResult(true)
    }

    override fun onError(uiError: UiError?) {
        notifyResult(false)
    }
}

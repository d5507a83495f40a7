package com.naver.linewebtoon.sns.sender

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.config2.NeoIdConfig
import com.naver.linewebtoon.sns.model.message.BaseShareMessage
import com.tencent.connect.share.QzoneShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QZoneSender(private val context: Context,
                  private val shareMessage: BaseShareMessage,
                  shareListener: (Boolean) -> Unit)
    : BaseShareSender(context, shareMessage, shareListener), IUiListener {

    override fun send() {
        super.send()
        try {
            val tencent = Tencent.createInstance(NeoIdConfig.getInstance().qqAppId, context)
            val params = Bundle().apply {
                putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE,
                    QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT)
                putString(QzoneShare.SHARE_TO_QQ_TITLE,
                    shareMessage.getTitleMessage())
                putString(QzoneShare.SHARE_TO_QQ_SUMMARY,
                    shareMessage.getDescriptionMessage())
                putString(QzoneShare.SHARE_TO_QQ_TARGET_URL,
                    shareMessage.getLinkUrl())
                // Unlike the QQ friend share, the image list is always sent and always holds
                // exactly one entry from imageUrl(), even when it is empty.
                putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL,
                    arrayListOf(imageUrl()))
            }
            // A context that is not an Activity throws here and is reported as a failure.
            tencent.shareToQzone(context as Activity, params, this)
        } catch (e: Exception) {
            notifyResult(false)
        }
    }

    /**
     * Only onComplete reports true; cancel and error both report false.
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

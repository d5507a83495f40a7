/*
 * Subclasses call super.send() first, which runs the message's verification before any sharing,
 * and then report through notifyResult. The context kept here is private and unused by this class,
 * so subclasses keep their own.
 */
package com.naver.linewebtoon.sns.sender

import android.content.Context
import com.naver.linewebtoon.sns.model.message.BaseShareMessage

/**
 * Base of the senders that report whether the share went out: the listener hears true or false
 * once per send; the image shared is the content's thumbnail.
 */
abstract class BaseShareSender(private val context: Context,
                               private val shareMessage: BaseShareMessage,
                               private val shareListener: (Boolean) -> Unit) : ShareSender {

    override fun send() {
        shareMessage.verification()
    }

    protected fun notifyResult(success: Boolean) {
        shareListener(success)
    }

    /**
     * May return null, as its nullable type allows.
     */
    protected fun imageUrl(): String? = shareMessage.getThumbnail()
}

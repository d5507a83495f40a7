/*
 * Runs the base verification, then sends a plain-text intent pinned to the Weibo package. Success
 * is reported as soon as the activity starts.
 */
package com.naver.linewebtoon.sns.sender

import android.content.Context
import android.content.Intent
import com.naver.linewebtoon.sns.model.message.BaseShareMessage

/**
 * Shares the Weibo text (which holds the link) through the Weibo app; false when it is not
 * installed.
 */
class WeiBoSender(private val context: Context,
                  private val shareMessage: BaseShareMessage,
                  shareListener: (Boolean) -> Unit)
    : BaseShareSender(context, shareMessage, shareListener) {

    override fun send() {
        super.send()
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Pinning the package skips the chooser. If no app handles the intent,
                // startActivity throws and the catch reports false.
                setPackage("com.sina.weibo")
                putExtra(Intent.EXTRA_TEXT, shareMessage.getDescriptionMessage())
                // Needed when the context is not an activity, because starting an activity from
                // such a context requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            notifyResult(true)
        } catch (e: Exception) {
            notifyResult(false)
        }
    }
}

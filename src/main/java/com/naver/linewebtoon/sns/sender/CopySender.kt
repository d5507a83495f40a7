/*
 * Puts the message's link url on the system clipboard under the label "link" and confirms with a
 * short toast. It does not extend BaseShareSender, so it runs no verification and reports no
 * result.
 */
package com.naver.linewebtoon.sns.sender

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.message.BaseShareMessage

/** Copies the share link to the clipboard. */
class CopySender(private val context: Context, private val shareMessage: BaseShareMessage) : ShareSender {

    override fun send() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareMessage.getLinkUrl()))
        Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show()
    }
}

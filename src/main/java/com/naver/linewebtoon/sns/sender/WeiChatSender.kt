/*
 * Builds a WeChat web-page message from the link, title and description and wraps it in a send
 * request for the class's scene. It reports the boolean that sendReq returns. The scene is an open
 * property, so a subclass changes only the target.
 */
package com.naver.linewebtoon.sns.sender

import android.content.Context
import app.config2.NeoIdConfig
import com.naver.linewebtoon.sns.model.message.BaseShareMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares the link as a web page to a WeChat friend; the listener hears whether WeChat took the
 * request (WeChat's own answer comes to WXEntryActivity).
 */
open class WeiChatSender(private val context: Context,
                         private val shareMessage: BaseShareMessage,
                         shareListener: (Boolean) -> Unit)
    : BaseShareSender(context, shareMessage, shareListener) {

    protected open val scene: Int = SendMessageToWX.Req.WXSceneSession

    override fun send() {
        super.send()
        try {
            // A new API object is created on every send, using the app id from NeoIdConfig; the
            // true argument asks the SDK to check the app signature.
            val api = WXAPIFactory.createWXAPI(context, NeoIdConfig.getInstance().wechatAppId, true)
            val message = WXMediaMessage(WXWebpageObject(shareMessage.getLinkUrl())).apply {
                title = shareMessage.getTitleMessage()
                description = shareMessage.getDescriptionMessage()
            }
            val request = SendMessageToWX.Req().apply {
                // The time suffix makes the transaction tag differ from one send to the next, so
                // the answers can be told apart.
                transaction = "webpage" + System.currentTimeMillis()
                this.message = message
                // this@WeiChatSender is required because inside apply, a bare scene would mean the
                // request's own field.
                scene = this@WeiChatSender.scene
            }
            notifyResult(api.sendReq(request))
        } catch (e: Exception) {
            notifyResult(false)
        }
    }
}

/*
 * Reuses the WeChat friend sender unchanged except for the scene. The parent reads that scene when
 * it builds its request, so the post goes to the timeline.
 */
package com.naver.linewebtoon.sns.sender

import android.content.Context
import com.naver.linewebtoon.sns.model.message.BaseShareMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/** Shares the link to WeChat Moments. */
class MomentSender(context: Context, shareMessage: BaseShareMessage, shareListener: (Boolean) -> Unit)
    : WeiChatSender(context, shareMessage, shareListener) {

    override val scene: Int = SendMessageToWX.Req.WXSceneTimeline
}

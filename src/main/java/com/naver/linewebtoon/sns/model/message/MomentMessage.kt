package com.naver.linewebtoon.sns.model.message

import android.content.Context
import com.naver.linewebtoon.sns.model.AppShareContent

/**
 * Inherits the WeChat title and description rules unchanged for every source code.
 */
class MomentMessage(mContext: Context, appShareContent: AppShareContent) : WeiChatMessage(mContext, appShareContent)

package com.naver.linewebtoon.cn.episode.dialog

import android.view.LayoutInflater
import android.view.View
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R

/***
 * 取消订阅 弹窗
 */
class CancelSubscribeDialog : BaseDialogFragment() {

    override fun getContentView(): View? {
        // Inflated with a null parent, so the layout's root params are not applied.
        return LayoutInflater.from(activity).inflate(R.layout.cancel_subscribe_dialog, null)
    }

}

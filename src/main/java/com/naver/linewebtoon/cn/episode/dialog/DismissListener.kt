package com.naver.linewebtoon.cn.episode.dialog

import android.app.Dialog
import com.naver.linewebtoon.base.BaseDialogFragment

/**
 * 关闭Dialog 点击事件
 */
class DismissListener internal constructor() : BaseDialogFragment.DialogButtonListener {
    override fun onDismiss(dialog: Dialog, tag: String) {
        // Ignores the tag, so every dialog using this listener closes the same way whatever button
        // or tag fired.
        dialog.dismiss()
    }
}

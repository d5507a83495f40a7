package com.naver.linewebtoon.cn.episode.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R

/**
 * 处理中 弹窗
 */
class BuyProcessingDialog : BaseDialogFragment() {

    override fun getContentView(): View {
        // Inflated with a null parent, so root layout params from the XML are not applied here.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_title, null)
        (view.findViewById<View>(R.id.dialog_custom_message) as TextView).text = getString(R.string.buy_processing_text)
        return view
    }

    override fun setCanceledOnTouchOutside(dialog: Dialog) {
        // Both back press and outside touches are blocked, so the dialog stays until the code
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
}

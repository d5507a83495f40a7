package ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.cn.R
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.update.model.BasePrivacyDialog

class AutoCloseAutoPayDialog private constructor(
    context: Context,
    themeId: Int,
    private val payInfo: String
) : BasePrivacyDialog(context, themeId) {

    private fun onCancelClicked(v: View) {
        EventLogger.logClick("关闭自动续费确认弹窗_取消按钮")
        dismiss()
    }

    /**
     * Confirms with true, then dismisses. Cancel dismisses without calling the listener.
     */
    private fun onConfirmClicked(v: View) {
        EventLogger.logClick("关闭自动续费确认弹窗_确认按钮")
        mConfirmListener?.confirm(true)
        dismiss()
    }

    override fun initView() {
        EventLogger.logExposure("关闭自动续费确认弹窗")
        // The title is a fixed string resource. payInfo is not shown here.
        findViewById<TextView>(R.id.dialog_auto_close_title)!!.text =
            context.resources.getString(R.string.dialog_close_auto_pay_desc)
        findViewById<TextView>(R.id.dialog_auto_close_cancel)!!.setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.dialog_auto_close_confirm)!!.setOnClickListener { onConfirmClicked(it) }
    }

    override fun getInflaterLayout(): Int {
        return R.layout.dialog_close_auto_pay
    }

    companion object {
        /**
         * The dialog can only be created and shown through this method, which wraps it with the
         * callback.
         */
        fun show(context: Context, callback: ConfirmListener, data: String){
            return decorateAndShow(
                AutoCloseAutoPayDialog(context,R.style.SplashErrorDialogTheme, data),
                callback
            )
        }
    }
}

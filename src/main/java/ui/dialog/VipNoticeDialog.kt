package ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.cn.R
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.update.model.BasePrivacyDialog

class VipNoticeDialog private constructor(
    context: Context,
    themeId: Int,
    param: String
) : BasePrivacyDialog(context, themeId, param) {

    /**
     * Only logs the click and dismisses. The confirm listener is never called.
     */
    private fun onConfirmClicked(v: View) {
        EventLogger.logClick("多次订阅提示弹窗_好的按钮")
        dismiss()
    }

    override fun initView() {
        EventLogger.logExposure("多次订阅提示弹窗")
        // The text passed in as param is shown as the notice text.
        findViewById<TextView>(R.id.dialog_vip_notice_desc)!!.text = param
        findViewById<TextView>(R.id.dialog_vip_notice_confirm)!!.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    override fun getInflaterLayout(): Int {
        return R.layout.dialog_vip_notice
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(
            context: Context,
            param: String,
        ) {
            // Forwards to show with the default listener.
            return showDefault(context, param)
        }

        @JvmStatic
        @JvmOverloads
        fun showDefault(
            context: Context,
            param: String,
        ) = show(context, param = param)

        /**
         * The default listener ignores the result, so callers that pass only text still get a
         * dialog that can be dismissed.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            param: String,
            confirmHandler: ConfirmListener = ConfirmListener { ignore -> }
        ) = decorateAndShow(VipNoticeDialog(context, R.style.SplashErrorDialogTheme, param), confirmHandler)
    }
}

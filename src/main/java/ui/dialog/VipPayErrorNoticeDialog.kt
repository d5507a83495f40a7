package ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.update.model.BasePrivacyDialog

class VipPayErrorNoticeDialog private constructor(
    context: Context,
    themeId: Int
) : BasePrivacyDialog(context, themeId) {

    override fun getInflaterLayout(): Int {
        return R.layout.dialog_vip_pay_error_notice
    }

    /**
     * Dismisses without calling the confirm listener.
     */
    private fun onConfirmClicked(v: View) {
        dismiss()
    }

    override fun initView() {
        findViewById<TextView>(R.id.dialog_vip_pay_error_notice_confirm)!!.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * By default the listener does nothing, so the dialog just shows the error and closes when
     * confirmed.
     */
    companion object {
        @JvmOverloads
        @JvmStatic
        fun show(
            context: Context,
            confirmHandler: ConfirmListener = ConfirmListener { ignore -> }
        ) = decorateAndShow(VipPayErrorNoticeDialog(context, R.style.SplashErrorDialogTheme), confirmHandler)
    }
}

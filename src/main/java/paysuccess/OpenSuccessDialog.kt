/*
 * Fills the shared pay-result layout with the constructor's message and a close button. Subclasses
 * such as RenewSuccessDialog supply only another message.
 */
package paysuccess

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R

/** Tells the member that the VIP card is opened; its one button closes it. */
open class OpenSuccessDialog(private val messageRes: Int = R.string.vip_card_open_success) : BaseDialogFragment() {

    override fun createContentView(): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_pay_result, null)
        (view.findViewById<View>(R.id.pay_result_message) as TextView).setText(messageRes)
        (view.findViewById<View>(R.id.pay_result_button) as TextView).run {
            setText(R.string.recharge_close)
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
        }
        return view
    }
}

/*
 * Shows the pay choices and reports the tapped one to the listener set by
 * setOnPayTypeSelectedListener; cancel only closes the dialog. The type argument decides only
 * whether the QQ row shows.
 */
package com.naver.linewebtoon.setting.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.pay.PayType

/**
 * 选择支付方式
 * @param type "ALiWechatPay" offers Alipay and WeChat only; any other value offers all three
 */
class PayTypeDialog(private val type: String = "all") : DialogFragment() {

    /**
     * Null until a listener is set; a tap with none set only closes the dialog.
     */
    private var listener: ((PayType) -> Unit)? = null

    fun setOnPayTypeSelectedListener(listener: (PayType) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pay_type_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val qq = view.findViewById<View>(R.id.pay_type_qq)!!
        qq.visibility = if (type == "ALiWechatPay") View.GONE else View.VISIBLE
        qq.setOnClickListener { select(PayType.QQ) }
        view.findViewById<View>(R.id.pay_type_wechat)!!.setOnClickListener { select(PayType.WECHAT) }
        view.findViewById<View>(R.id.pay_type_alipay)!!.setOnClickListener { select(PayType.ALI) }
        view.findViewById<View>(R.id.pay_type_cancel)!!.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun select(payType: PayType) {
        // The dialog is dismissed before the listener runs, allowing state loss, so a tap after
        // the host has saved its state does not throw.
        dismissAllowingStateLoss()
        listener?.invoke(payType)
    }
}

/*
 * Loads the products and the balance through RechargeApi, lists one row per product, and hands
 * payment to a RechargePresenter that observes this activity's lifecycle. The pay app's result
 * comes back as a local broadcast, which this activity passes to the presenter. The presenter
 * reports back through PayCallback to show dialogs, toasts or the paid state, and a paid order
 * reloads the products so the balance shown is fresh.
 */
package com.naver.linewebtoon.setting.recharge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.naver.linewebtoon.base.BaseActivity
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.util.ToastUtils
import com.naver.linewebtoon.kpay.core.model.OrderInfo
import com.naver.linewebtoon.pay.model.ProductInfo
import com.naver.linewebtoon.pay.model.ProductInfoResult
import com.naver.linewebtoon.talvono.other.PayCallback
import com.naver.linewebtoon.talvono.other.RechargeListener
import paystate.PayState

/**
 * 充值: the balance and the coin packages on sale; a tap on a package asks for the pay app and
 * runs the order (RechargePresenter).
 */
class RechargeActivity : BaseActivity(), PayCallback, RechargeListener {

    private val api = RechargeApi()
    private lateinit var presenter: RechargePresenter
    private var dialog: AlertDialog? = null

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the status extra gives -1, which onPayResult treats as not paid.
            presenter.onPayResult(intent.getIntExtra("com.naver.linewebtoon.cn.intent.extra.pay.result.status", -1))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        // The presenter gets this activity both as its host and as the PayCallback it reports to.
        presenter = RechargePresenter(this, this, api)
        lifecycle.addObserver(presenter)
        // The receiver is registered before any order can start, so no pay result goes unheard.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(payResultReceiver, IntentFilter("com.naver.linewebtoon.cn.intent.action.pay"))
        api.loadProductInfo(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(payResultReceiver)
        dialog?.dismiss()
    }

    override fun onProductInfoLoaded(result: ProductInfoResult?) {
        // An answer that arrives after the screen began closing, or a null result, changes
        // nothing.
        if (isFinishing || result == null) return
        // A missing account shows a balance of 0.
        findViewById<TextView>(R.id.recharge_balance)!!.text =
            getString(R.string.recharge_balance, result.account?.bean ?: 0)
        val list = findViewById<LinearLayout>(R.id.recharge_products)!!
        // The rows are cleared first because this also runs after every paid order; without it the
        // products would be listed twice.
        list.removeAllViews()
        for (product in result.productList) {
            val item = LayoutInflater.from(this).inflate(R.layout.recharge_product_item, list, false) as TextView
            // price is divided by 100.0 for display, e.g. 600 shows as 6.0.
            item.text = getString(R.string.recharge_product, product.bean, product.price / 100.0)
            item.setOnClickListener { onProductClick(product) }
            list.addView(item)
        }
    }

    override fun onRechargeFailed(errStrMsg: String?) {
        showToast(getString(R.string.recharge_load_error))
    }

    private fun onProductClick(product: ProductInfo) {
        if (!LoginManager.isLoggedIn()) {
            startLogin()
            return
        }
        if (presenter.hasPendingOrder()) {
            // an unfinished order blocks a new one until the server has answered for it
            showResultDialog(R.string.recharge_no_finish_order)
            presenter.checkOrder()
            return
        }
        // A product id that is not a whole number starts nothing and shows nothing.
        val goodsId = product.productId.toIntOrNull() ?: return
        val dialog = PayTypeDialog()
        dialog.setOnPayTypeSelectedListener {
            PayState.scene = 1
            presenter.pay(it, goodsId, "")
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        supportFragmentManager.beginTransaction().add(dialog, "dialog_pay").commitAllowingStateLoss()
    }

    private fun showResultDialog(messageId: Int) {
        if (isFinishing) return
        // Only one result dialog at a time: any earlier dialog, and every DialogFragment such as
        // the pay choice, is closed first.
        dismissDialogs()
        dialog = AlertDialog.Builder(this)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.recharge_check_order) { _, _ ->
                presenter.setOrderChecking(false)
                // The running-check flag was cleared just before this call, so the tap always gets
                // a fresh server check.
                presenter.checkOrder()
            }
            .setNegativeButton(R.string.recharge_close, null)
            .show()
    }

    override fun startLogin() {
        LoginManager.requestLogin(this)
    }

    /**
     * False means pay is never refused on this screen.
     */
    override fun isPayLocked() = false

    override fun showRechargingDialog() {
        showResultDialog(R.string.recharge_recharging)
    }

    override fun showErrorDialog() {
        showResultDialog(R.string.recharge_not_paid)
    }

    override fun showToast(toast: String?) {
        // A null or empty message shows no toast.
        if (!toast.isNullOrEmpty()) ToastUtils.show(this, toast)
    }

    override fun dismissDialogs() {
        dialog?.dismiss()
        dialog = null
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) it.dismissAllowingStateLoss()
        }
    }

    override fun onOrderPaid(info: OrderInfo) {
        // The recharging dialog closes, a success toast shows, and the products reload so the new
        // balance appears.
        dismissDialogs()
        showToast(getString(R.string.recharge_success))
        api.loadProductInfo(this)
    }
}

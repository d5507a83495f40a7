/*
 * Runs the card-buying page. CardOpenViewModel's vipData and cardProducts both feed bindRows, and
 * a buy click from a goods row goes to onSubmit. RechargePresenter, created in initView and tied
 * to the lifecycle, owns the order; it reports back through the PayCallback overrides and hears
 * pay results from a local broadcast. The WeChat contract path sets awaitingSign, and refreshData,
 * run on every resume, then asks for the subscription status that onVipSeriesResult turns into a
 * success toast or a failure notice.
 */
package com.naver.linewebtoon.talvono

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardOpenPlusBinding
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.kpay.core.model.OrderInfo
import com.naver.linewebtoon.kpay.core.payemitter.PayEmitter
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.BaseRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.pay.PayType
import com.naver.linewebtoon.setting.SettingWebViewActivity
import com.naver.linewebtoon.setting.recharge.RechargeApi
import com.naver.linewebtoon.setting.recharge.RechargePresenter
import com.naver.linewebtoon.setting.widget.PayResultDialogFragment
import com.naver.linewebtoon.talvono.adapter.holder.VipCardOpenBenefitHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipCardOpenFooterHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipCardOpenGoodsHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipCardOpenHeadHolder
import com.naver.linewebtoon.talvono.other.PayCallback
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesBean
import com.naver.linewebtoon.talvono.repository.api.bean.WechatSignBean
import com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel
import dagger.hilt.android.AndroidEntryPoint
import paystate.PayState
import paytrack.PayTracker
import toast.PayFailureNotice
import toast.ToastHelper
import kotlin.reflect.KClass

/**
 * 开通会员卡: the member's VIP state, the card products on sale with the pay ways, the benefits and
 * the agreements, opened from the VIP home header (forwardPage names the page it came from). A card
 * is bought through RechargePresenter; an auto-renew card (types 4 to 6) paid by WeChat is signed
 * as a WeChat contract instead, and the subscription status read on return tells the outcome.
 */
@AndroidEntryPoint
class VipCardOpenPlusActivity : Hilt_VipCardOpenPlusActivity<ActivityVipCardOpenPlusBinding>(), PayCallback {

    private val viewModel: CardOpenViewModel by viewModels()
    private var forwardPage = ""
    /**
     * Null until initView runs; the !! uses below rely on initView having run before any click.
     */
    private var presenter: RechargePresenter? = null
    private var vipBean: VipBean? = null
    private var products: List<CardProductInfo> = emptyList()
    /**
     * Holds the member state from the last vipData result. It picks the renew or open wording in
     * showPaidToast and goes to the goods row.
     */
    private var vipStatus = false
    /**
     * True only from a launched WeChat contract until the next subscription status result, and
     * refreshData queries that status only while it is true.
     */
    private var awaitingSign = false

    private val adapter = object : BaseRecyclerViewAdapter(mItemViewClickListener = { _, message ->
        if (message.what == VipCardOpenGoodsHolder.GOOD_SUBMIT && message.obj is CardProductInfo) {
            onSubmit(message.obj, message.extra as PayType)
        }
    }) {
        // These numbers are the row types that bindRows puts as the first item of each pair.
        override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> = listOf(
            1 to VipCardOpenHeadHolder::class,
            2 to VipCardOpenGoodsHolder::class,
            3 to VipCardOpenBenefitHolder::class,
            4 to VipCardOpenFooterHolder::class
        )
    }

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter?.onPayResult(intent.getIntExtra("com.naver.linewebtoon.cn.intent.extra.pay.result.status", -1))
        }
    }

    companion object {
        fun start(context: Context, forwardPage: String) {
            val intent = Intent(context, VipCardOpenPlusActivity::class.java)
            intent.putExtra("forwardPage", forwardPage)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_vip_card_open_plus

    override fun parseIntent() {
        // A missing extra leaves forwardPage empty, and that empty value is still saved as the
        // order source.
        forwardPage = intent.getStringExtra("forwardPage") ?: ""
    }

    override fun initView() {
        mActivityBinding.vipCardOpenRecyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.vipCardOpenRecyclerView.adapter = adapter
        mActivityBinding.cardOpenRetryOnError.suggestDownload.isVisible = false
        presenter = RechargePresenter(this, this, RechargeApi())
        lifecycle.addObserver(presenter!!)
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(payResultReceiver, IntentFilter("com.naver.linewebtoon.cn.intent.action.pay"))
    }

    override fun initEvent() {
        mActivityBinding.run {
            vipCardOpenImageBack.setOnClickListener { onBackPressed() }
            vipCardOpenHelp.setOnClickListener { SettingWebViewActivity.openVip(this@VipCardOpenPlusActivity) }
            cardOpenRetryOnError.retry.setOnClickListener { refreshData() }
        }
    }

    override fun observeData() {
        viewModel.loadState.observe(this) {
            mActivityBinding.cardOpenRetryOnError.root.isVisible = it.first == LoadState.ERROR
        }
        viewModel.vipData.observe(this) {
            vipBean = it
            vipStatus = it.vip?.vipStatus ?: false
            bindRows()
        }
        viewModel.cardProducts.observe(this) {
            products = it
            bindRows()
        }
        viewModel.signResult.observe(this) { onSignResult(it) }
        viewModel.seriesStatus.observe(this) { onVipSeriesResult(it) }
    }

    /** The member's header (a member only), the products, the benefits, the agreements. */
    private fun bindRows() {
        // Nothing is shown until products arrive. A vipData result that comes first is kept in
        // vipBean and used when the products trigger the rebuild.
        if (products.isEmpty()) return
        val vip = vipBean?.vip
        adapter.clearData(false)
        // Worked example: a member with three benefits gets rows 1, 2, 3 and 4, and a non-member
        // with no benefits gets rows 2 and 4.
        if (vip != null && vip.vipStatus) adapter.getDataList().add(1 to vip)
        adapter.getDataList().add(2 to (products to vipStatus))
        vip?.show?.takeIf { it.isNotEmpty() }?.let { adapter.getDataList().add(3 to it) }
        adapter.getDataList().add(4 to "")
        adapter.refreshData(true)
    }

    private fun onSubmit(product: CardProductInfo, payType: PayType) {
        // A product id that is not an integer, such as "12a", ends the click with no order and no
        // message.
        val goodsId = product.productId.toIntOrNull() ?: return
        if (presenter!!.hasPendingOrder()) {
            // an unfinished order blocks a new one; it is checked again instead
            showPayResultDialog(2, "dialog_pay_result_no_finish_order")
            presenter!!.checkOrder()
            return
        }
        presenter!!.prepareOrder(goodsId, product)
        PayTracker.saveOrderSource(forwardPage, 0, "", 0)
        PayState.scene = 2
        // Example: type 5 with WECHAT goes to the contract request. Type 5 with another pay type,
        // or type 3 with WECHAT, goes to the presenter's normal pay.
        if (product.type in 4..6 && payType == PayType.WECHAT) {
            viewModel.requestWechatSign(product)
        } else {
            presenter!!.pay(payType, goodsId, "")
        }
    }

    private fun onSignResult(result: HomeResponse<WechatSignBean>) {
        // A result without a message does nothing and leaves awaitingSign as it was.
        val message = result.message ?: return
        val sign = message.result
        if (sign != null && PayEmitter.signContract(this, sign.preEntrustwebId)) {
            // the outcome is read from the subscription status when the page is back
            awaitingSign = true
        } else {
            awaitingSign = false
            // Example: a null result shows message.message as a toast, or nothing if it is empty.
            // A sign whose contract call returns false shows the payment failure notice.
            if (sign == null) showToast(message.message) else PayFailureNotice.show(this)
        }
    }

    private fun onVipSeriesResult(result: VipSeriesBean) {
        // Status results that arrive when no contract is pending are dropped. The flag is cleared
        // first, so one contract is judged only once.
        if (!awaitingSign) return
        awaitingSign = false
        if (result.vipSubscriptionStatus) {
            showPaidToast()
        } else {
            PayFailureNotice.show(this)
        }
    }

    private fun refreshData() {
        viewModel.loadCardProducts()
        viewModel.loadVipData()
        // After a contract, the page resumes, this query runs, and its result reaches
        // onVipSeriesResult through seriesStatus.
        if (awaitingSign) viewModel.loadSeriesStatus()
    }

    private fun showPayResultDialog(resultType: Int, tag: String) {
        // A destroyed fragment manager cannot add the dialog, so nothing is shown in that case.
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        val dialog = PayResultDialogFragment()
        dialog.setOnButtonListener(object : BaseDialogFragment.OnButtonListener {
            override fun onConfirm(dialog: Dialog, tag: String) {
                // Type 1, the error dialog, only closes. Types 2 and 3 clear the presenter's
                // checking flag and check the order again.
                if (resultType == 1) return
                presenter?.setOrderChecking(false)
                presenter?.checkOrder()
            }
        })
        dialog.isCancelable = false
        dialog.arguments = Bundle().apply { putInt(PayResultDialogFragment.ARG_TYPE, resultType) }
        // commitAllowingStateLoss lets the dialog be added even after the activity's state was
        // saved, at the cost of the dialog not being restored.
        supportFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }

    private fun showPaidToast() {
        // Here vipStatus still holds the state from before the payment; the refresh that follows
        // updates it.
        showToast(getString(if (vipStatus) R.string.vip_card_renew_success else R.string.vip_card_open_success))
        refreshData()
    }

    override fun startLogin() {
        LoginManager.requestLogin(this)
    }

    override fun isPayLocked() = false

    override fun showRechargingDialog() {
        showPayResultDialog(3, "dialog_pay_result_recharing")
    }

    override fun showErrorDialog() {
        showPayResultDialog(1, "dialog_pay_result_error")
    }

    override fun showToast(toast: String?) {
        if (!toast.isNullOrEmpty()) ToastHelper.showMessage(this, toast, android.widget.Toast.LENGTH_SHORT)
    }

    override fun dismissDialogs() {
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) it.dismissAllowingStateLoss()
        }
    }

    override fun onOrderPaid(info: OrderInfo) {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        showPaidToast()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the products and the VIP state on every return, which also covers coming back
        // from an outside payment or contract screen.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(payResultReceiver)
    }
}

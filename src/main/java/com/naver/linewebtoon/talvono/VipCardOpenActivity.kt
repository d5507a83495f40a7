package com.naver.linewebtoon.talvono

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardOpenBinding
import com.naver.linewebtoon.databinding.ActivityVipCardTypeItemBinding
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.kpay.core.payemitter.PayEmitter
import com.naver.linewebtoon.mvvmbase.extension.dpToPx
import com.naver.linewebtoon.mvvmbase.extension.formatAmount
import com.naver.linewebtoon.mvvmbase.extension.hide
import analytics.AnalyticsTracker
import com.naver.linewebtoon.mvvmbase.extension.internal.setTextSpan
import com.naver.linewebtoon.mvvmbase.extension.loadAvatar
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.applyTopPadding
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.url
import com.naver.linewebtoon.mvvmbase.module.AccompanyModule
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.pay.PayType
import com.naver.linewebtoon.kpay.core.model.OrderInfo
import com.naver.linewebtoon.setting.SettingWebViewActivity
import com.naver.linewebtoon.setting.recharge.PayTypeDialog
import com.naver.linewebtoon.setting.recharge.RechargeApi
import com.naver.linewebtoon.setting.recharge.RechargePresenter
import com.naver.linewebtoon.talvono.adapter.holder.profileImageIds
import com.naver.linewebtoon.talvono.other.PayCallback
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesBean
import com.naver.linewebtoon.talvono.repository.api.bean.WechatSignBean
import com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel
import com.naver.linewebtoon.common.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import screen.ScreenUtils
import org.json.JSONObject
import com.naver.linewebtoon.setting.widget.PayResultDialogFragment
import paystate.PayState
import paysuccess.OpenSuccessDialog
import paysuccess.RenewSuccessDialog
import paytrack.PayTracker
import toast.PayFailureNotice
import toast.ToastHelper
import java.util.Random

/**
 * 开通VIP会员页面
 */
@AndroidEntryPoint
class VipCardOpenActivity : Hilt_VipCardOpenActivity<ActivityVipCardOpenBinding>(), PayCallback {

    private var presenter: RechargePresenter? = null
    private var selectedCardProduct: CardProductInfo? = null
    private var forwardPage = ""
    private var titleType = ""
    private var titleNo = 0
    private var episodeNo = 0
    private var selectedIndex = 0
    private var vipStatus = false
    private var awaitingSign = false
    private var wasVip = false
    private val viewModel: CardOpenViewModel by viewModels()

    companion object {

        // Sets extras with the same keys and defaults that parseIntent reads back.
        fun startActivity(context: Context, forwardPage: String = "推荐位", titleNo: Int = 0, titleType: String = "", episodeNo: Int = 0) {
            val intent = Intent(context, VipCardOpenActivity::class.java)
            intent.putExtra("forwardPage", forwardPage)
            intent.putExtra("titleNo", titleNo)
            intent.putExtra("titleType", titleType)
            intent.putExtra("episodeNo", episodeNo)
            context.startActivity(intent)
        }
    }

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }
    /**
     * Closing the page when login is cancelled avoids leaving the user on a page that needs an
     * account to buy.
     */
    private val loginCancelReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }
    private val payResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // -1 is passed to the presenter when the broadcast carries no status.
            val payResult = intent.getIntExtra("com.naver.linewebtoon.cn.intent.extra.pay.result.status", -1)
            presenter?.onPayResult(payResult)
        }
    }

    override fun parseIntent() {
        intent?.let {
            forwardPage = it.getStringExtra("forwardPage") ?: "推荐位"
            titleType = it.getStringExtra("titleType") ?: ""
            titleNo = it.getIntExtra("titleNo", 0)
            episodeNo = it.getIntExtra("episodeNo", 0)
        }

    }

    override fun observeData() {
        viewModel.run {
            loadState.observe(this@VipCardOpenActivity) {
                updateErrorView(it)
            }
            vipData.observe(this@VipCardOpenActivity) { bean ->
                bindVipInfo(bean)
            }
            cardProducts.observe(this@VipCardOpenActivity) {
                bindCardTypes(it)
            }
            signResult.observe(this@VipCardOpenActivity) {
                onSignResult(it)
            }
            seriesStatus.observe(this@VipCardOpenActivity) {
                onVipSeriesResult(it)
            }
        }

    }

    override fun getLayoutId() = R.layout.activity_vip_card_open

    @SuppressLint("SetTextI18n")
    private fun bindCardType(binding: ActivityVipCardTypeItemBinding, cardProductInfo: CardProductInfo) {
        binding.run {
            cardTypeName.text = cardProductInfo.name
            cardTypeRealPrice.text = cardProductInfo.priceYuan
            cardTypeOriginPrice.text = "￥${cardProductInfo.originPriceYuan}"
            cardTypeNumber.text = "阅读券${cardProductInfo.couponCount}张"
            // The origin price is hidden when it is the literal string "0".
            cardTypeOriginPriceParent.isVisible = "0" != cardProductInfo.originPriceYuan
            // The badge shows the label if there is one, otherwise the discount. The view stays
            // INVISIBLE rather than GONE when both are empty, so the card layout does not shift.
            var text: CharSequence = cardProductInfo.label
            if (text.isEmpty()) {
                text = cardProductInfo.discount
                if (text.isEmpty()) text = ""
            }
            cardTypeDiscountName.visibility = if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            cardTypeDiscountName.text = text
            cardTypePerMonth.text = cardProductInfo.monthPrice
            // The product is stored on the item view's tag. selectCardType reads it back from
            // there when the item is selected.
            root.tag = cardProductInfo
        }
    }

    private fun buildResultArgs(type: Int, coinPrice: String?): Bundle {
        return Bundle().apply {
            putInt("pay_result_type", type)
            putString("pay_result_coin_price", coinPrice)
        }
    }

    private fun bindVipInfo(bean: VipBean?) {
        val vip = bean?.vip ?: return
        vipStatus = vip.vipStatus
        AnalyticsTracker.track(JSONObject().put("was_VIP", vip.wasVip).put("is_Automatic_Renew_VIP", vip.continuousVip))
        mActivityBinding.cardOpenCardInfo.run {
            if (vip.headImage.isEmpty()) {
                // With no head image, one of the default images is picked at random from the first
                // three entries.
                vipCardBenefitHeadImage.setImageResource(profileImageIds[Random().nextInt(3)])
            } else {
                vipCardBenefitHeadImage.loadAvatar(vip.headImage.url())
            }
            vipCardBenefitHeadName.text = vip.nickName
            vipCardBenefitHeadTime.text = "${vip.vipEndTime}到期"
            // Shows "null张" when there is no coupon object.
            vipCardBenefitTicketNumber.text = "${vip.coupon?.number}张"
            vipCardBenefitTicketParent.throttleClick {
                CardPackageActivity.startActivity(it.context)
                AnalyticsTracker.trackClick("会员开通页_卡券包按钮")
            }
        }
        mActivityBinding.cardOpenCardSubmit.text = if (vip.vipStatus) {
            "续费唉唉卡"
        } else {
            "开通唉唉卡"
        }
        // Each child of the benefit layout gets the image at the same index in vip.show. When the
        // list is shorter than the number of children, the index error is caught per view and the
        // rest keep their current image.
        mActivityBinding.cardOpenCardBenefitLayout.vipCardBenefitItemCardParent.forEachIndexed { index, view ->
            try {
                vip.show?.let {
                    (view as ImageView).loadImage(it[index].imageUrl, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The personal VIP info card is shown only to current VIPs.
        mActivityBinding.cardOpenCardInfo.root.isVisible = vip.vipStatus
    }

    @SuppressLint("SetTextI18n")
    private fun bindCardTypes(cardProductInfos: List<CardProductInfo>) {
        try {
            mActivityBinding.run {
                // Item views are inflated only on the first load, one per product. Later loads
                // rebind the existing views, so if a later list is shorter than the first one,
                // cardProductInfos[i] throws. That exception is caught below and the selection is
                // left unchanged.
                if (cardOpenCardParent.childCount == 0) {
                    for (i in cardProductInfos.indices) {
                        cardOpenCardParent.addView(inflater.inflate(R.layout.activity_vip_card_type_item, null), ViewGroup.LayoutParams(132.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                }
                cardOpenCardParent.childCount.takeIf { it > 0 }?.let {
                    for (i in 0 until it) {
                        val view: View = cardOpenCardParent.getChildAt(i)
                        val binding = DataBindingUtil.bind<ActivityVipCardTypeItemBinding>(view)
                        bindCardType(binding!!, cardProductInfos[i])
                        view.throttleClick {
                            selectCardType(it, i, true)
                        }
                    }
                }
                // Keeps the previous selection across reloads, falling back to the first card when
                // the old index no longer exists. If there are no cards, getChildAt returns null
                // and the exception is caught below.
                val index = if (cardOpenCardParent.childCount > selectedIndex) selectedIndex else 0
                selectCardType(cardOpenCardParent.getChildAt(index), index, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSignResult(result: HomeResponse<WechatSignBean>) {
        try {
            result.message.let {
                if (it.result != null) {
                    PayEmitter.signContract(this@VipCardOpenActivity, (it.result as WechatSignBean).preEntrustwebId)
                    // Set only after the signing flow is launched. This lets onVipSeriesResult
                    // treat the next subscription status as the outcome of that flow.
                    awaitingSign = true
                } else {
                    awaitingSign = false
                    showToast(it.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onVipSeriesResult(result: VipSeriesBean) {
        // Acts only on a series status that follows a sign request started on this page. The flag
        // is cleared first, so a repeated emission of the same status cannot show a second success
        // or failure.
        if (awaitingSign) {
            awaitingSign = false
            if (result.vipSubscriptionStatus) {
                // signingProduct is expected to be set by requestWechatSign before the signing
                // flow starts. If it is null here, this throws.
                val info = viewModel.signingProduct!!
                onPaySuccess(info)
            } else {
                PayFailureNotice.show(this)
            }
        }
    }

    private fun onPaySuccess(info: CardProductInfo) {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        // Uses wasVip, not vipStatus, to choose the dialog. A resume after the signing flow
        // refreshes the data, so vipStatus may already be true by the time the subscription status
        // arrives.
        val (dialog, tag) = if (wasVip) RenewSuccessDialog() to "dialog_pay_continue_result_success" else OpenSuccessDialog() to "dialog_pay_result_success"
        supportFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        AnalyticsTracker.trackEvent(
            "VipOrderPaySuccess", "is_first_pay" to (info.firstPay == "yes"), "VIP_order_no" to "",
            "VIP_amount" to (info.originPriceYuan.toDouble() * 0.82).formatAmount(isFinancial = true),
            "VIP_amount_real" to (info.priceYuan.toDouble() * 0.82).formatAmount(isFinancial = true), "VIP_product_id" to info.productId,
            "payment" to PayType.WECHAT.name, "VIP_order_type" to info.name, "forward_page" to forwardPage, "titleNo" to titleNo, "title_type" to titleType, "episodeNo" to episodeNo
        )
        try {
            AnalyticsTracker.track(JSONObject().put("is_VIP", true))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateErrorView(pair: Triple<LoadState, *, *>) {
        mActivityBinding.cardOpenRetryOnError.root.isVisible = pair.first == LoadState.ERROR
    }

    override fun initView() {
        mActivityBinding.run {
            cardOpenRetryOnError.suggestDownload.isVisible = false
            cardOpenCardInfo.vipCardBenefitHeadContinuePay.hide()
            cardOpenCardInfo.vipCardBenefitTicketGroup.hide()
            vipCardOpenSpace.applyTopPadding(ScreenUtils.getStatusBarHeight())
            // The content fills at least the screen height minus 55dp.
            vipCardOpenContentRoot.minimumHeight = ScreenUtils.getScreenHeight(this@VipCardOpenActivity) - 55.dpToPx()
        }
        presenter = RechargePresenter(this, this, RechargeApi())
        lifecycle.addObserver(presenter!!)
        // 注册
        registerReceivers()
        AnalyticsTracker.trackEvent("VipPurchasePageView", "forward_page" to forwardPage, "titleNo" to titleNo, "title_type" to titleType, "episodeNo" to episodeNo)
    }

    override fun initEvent() {
        mActivityBinding.run {
            vipCardOpenImageBack.setOnClickListener(::onBackClick)
            cardOpenCardPrivacyIcon.throttleClick {
                // The agreement checkbox state lives in the view's tag. Any value other than
                // "off", including no tag at all, switches it to "on". The submit button requires
                // the tag to be exactly "on".
                if ("off" == cardOpenCardPrivacyIcon.tag) {
                    cardOpenCardPrivacyIcon.tag = "on"
                    cardOpenCardPrivacyIcon.setImageResource(R.drawable.app_cancel_icon_on)
                } else {
                    cardOpenCardPrivacyIcon.tag = "off"
                    cardOpenCardPrivacyIcon.setImageResource(R.drawable.app_cancel_icon_off)
                }
            }
            cardOpenCardSubmit.throttleClick {
                AnalyticsTracker.trackClick("会员开通页_购买唉唉卡按钮")
                selectedCardProduct.let {
                    // The order event is tracked before any checks, so it is recorded even when
                    // the purchase is blocked by the agreement, login or a pending order.
                    AnalyticsTracker.trackEvent(
                        "AddVipOrder", "is_first_pay" to (it?.firstPay == "yes"), "VIP_order_type" to (it?.name ?: ""),
                        "VIP_amount" to ((it?.originPriceYuan?.toDouble() ?: 0.0) * 0.82).formatAmount(isFinancial = true),
                        "VIP_product_id" to (it?.productId ?: ""), "forward_page" to forwardPage, "titleNo" to titleNo, "title_type" to titleType, "episodeNo" to episodeNo
                    )
                    if ("on" != cardOpenCardPrivacyIcon.tag) {
                        ToastUtils.show(this@VipCardOpenActivity, "请勾选服务协议")
                    } else if (!LoginManager.isLoggedIn()) {
                        startLogin()
                    } else if (it != null) {
                        // A previous order that is still unfinished blocks a new one. The dialog
                        // is shown and the old order is checked again instead.
                        if (presenter!!.hasPendingOrder()) {
                            showNoFinishOrderDialog()
                            presenter!!.checkOrder()
                        } else {
                            // productId must be numeric, otherwise toInt throws.
                            showPayDialog(it.productId.toInt())
                        }
                    }
                }
            }
            cardOpenCardBenefitLayout.vipCardBenefitItemCardFirst.throttleClick {
                SettingWebViewActivity.openVipBenefitFirst(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_唉唉卡权益图片1")
            }
            cardOpenCardBenefitLayout.vipCardBenefitItemCardSecond.throttleClick {
                SettingWebViewActivity.openVipBenefitSecond(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_唉唉卡权益图片2")
            }
            cardOpenCardBenefitLayout.vipCardBenefitItemCardThird.throttleClick {
                SettingWebViewActivity.openVipBenefitThird(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_唉唉卡权益图片3")
            }
            vipCardOpenHelp.throttleClick {
                SettingWebViewActivity.openVipHelp(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_问题与帮助按钮")
            }
            cardOpenCardBenefitChargePrivacy.throttleClick {
                SettingWebViewActivity.openVipAgreement(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_唉读唉唉卡服务协议按钮")
            }
            cardOpenCardBenefitVipSeriesPrivacy.throttleClick {
                SettingWebViewActivity.openVipSeriesAgreement(this@VipCardOpenActivity)
                AnalyticsTracker.trackClick("会员开通页_唉读唉唉卡自动续费服务协议按钮")
            }
            cardOpenRetryOnError.retry.throttleClick { refreshData() }
        }
    }

    private fun selectCardType(view: View, index: Int, isEvent: Boolean) {
        selectedIndex = index
        mActivityBinding.cardOpenCardParent.childCount.takeIf { it > 0 }?.let {
            for (i in 0 until it) {
                val v = mActivityBinding.cardOpenCardParent.getChildAt(i)
                v.isSelected = false
            }
        }
        view.isSelected = true
        if (view.tag is CardProductInfo) selectedCardProduct = view.tag as CardProductInfo
        // The description holds a literal backslash-n sequence, which is turned into a real line
        // break for display.
        mActivityBinding.cardOpenCardDescText.text = selectedCardProduct?.description?.replace("\\n", "\n")
        // With no selected product, type 1 is used, which gives the single-agreement text.
        updatePrivacyText(selectedCardProduct?.type ?: 1)
        if (isEvent) AnalyticsTracker.trackClick("会员开通页_会员挡位点击")
    }

    private fun onPrivacyClick(type: String) {
        when (type) {
            "vip" -> AnalyticsTracker.trackClick("会员开通页_唉读唉唉卡服务协议按钮")
            "vipSeries" -> AnalyticsTracker.trackClick("会员开通页_唉读唉唉卡自动续费服务协议按钮")
        }
    }

    private fun updatePrivacyText(type: Int) {
        val (privacyText, privacyLinkText) = when (type) {
            // Types 4, 5 and 6 also need the auto-renewal agreement. showPayDialog treats the same
            // types as the WeChat signing case.
            4, 5, 6 -> {
                "我已同意唉读漫画唉唉卡服务协议、唉读唉唉卡自动续费服务协议" to listOf(
                    "唉读漫画唉唉卡服务协议、" to "vip",
                    "唉读唉唉卡自动续费服务协议" to "vipSeries"
                )
            }

            else -> {
                "我已同意唉读漫画唉唉卡服务协议" to listOf("唉读漫画唉唉卡服务协议" to "vip")
            }
        }
        mActivityBinding.cardOpenCardPrivacyText.run {
            text = privacyText
            setTextSpan(mList = privacyLinkText) {
                // The link key is "vip" or "vipSeries", as given in the pairs above.
                onPrivacyClick("$it")
            }
        }
    }

    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(payResultReceiver, IntentFilter("com.naver.linewebtoon.cn.intent.action.pay"))
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(loginCancelReceiver, IntentFilter("com.naver.linewebtoon.LOGIN_CANCEL"))
    }

    private fun refreshData() {
        viewModel.loadCardProducts()
        // Snapshot the VIP status before reloading it, so a later successful sign-up can tell an
        // opening from a renewal. vipStatus still holds the value from the last loaded VipBean
        // here, and bindVipInfo overwrites it when the new data arrives.
        wasVip = vipStatus
        viewModel.loadVipData()
    }

    override fun startLogin() {
        LoginManager.requestLogin(this@VipCardOpenActivity)
    }

    /**
     * This page never locks payment.
     */
    override fun isPayLocked() = false

    override fun showRechargingDialog() {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        showPayResultDialog(3, null, "dialog_pay_result_recharing")
    }

    private fun showPayDialog(cardType: Int) {
        val (type, isWechat) = when (selectedCardProduct?.type) {
            // For auto-renew types the dialog offers the restricted "ALiWechatPay" set, and
            // choosing WeChat goes through contract signing instead of a normal payment.
            4, 5, 6 -> "ALiWechatPay" to true
            else -> "all" to false
        }
        val dialog = PayTypeDialog(type)
        dialog.setOnPayTypeSelectedListener {
            handlePayType(cardType, isWechat, it)
        }
        supportFragmentManager.beginTransaction()
            .add(dialog, "dialog_pay")
            .commitAllowingStateLoss()
    }

    private fun handlePayType(cardType: Int, isSpecial: Boolean, type: PayType) {
        // The order and its source are recorded before either branch runs, so the result handling
        // that follows can find them.
        presenter?.prepareOrder(cardType, selectedCardProduct)
        PayTracker.saveOrderSource(forwardPage, titleNo, titleType, episodeNo)
        // Marks the current payment flow as scene 2 for shared pay state.
        PayState.scene = 2
        if (isSpecial && type == PayType.WECHAT) {
            viewModel.requestWechatSign(selectedCardProduct!!)
            dismissDialogs()
        } else {
            presenter?.pay(type, cardType, "")
        }
    }

    override fun showErrorDialog() {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        showPayResultDialog(1, null, "dialog_pay_result_error")
    }

    fun showNoFinishOrderDialog() {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        showPayResultDialog(2, null, "dialog_pay_result_no_finish_order")
    }

    private fun showPayResultDialog(resultType: Int, coinPrice: String?, dialogTag: String) {
        if (supportFragmentManager.isDestroyed) return
        val dialog = PayResultDialogFragment()
        dialog.setOnButtonListener(object : BaseDialogFragment.OnButtonListener {
            override fun onConfirm(dialog: Dialog, tag: String) {
                showRechargingDialog()
                // Clears the checking flag before checkOrder so the check is not skipped as
                // already in progress.
                presenter?.setOrderChecking(false)
                presenter?.checkOrder()
            }
        })
        // The result dialog cannot be dismissed by back or an outside tap. Its confirm action
        // always starts a fresh order check.
        dialog.isCancelable = false
        dialog.arguments = buildResultArgs(resultType, coinPrice)
        supportFragmentManager.beginTransaction()
            .add(dialog, dialogTag)
            .commitAllowingStateLoss()
    }

    override fun showToast(toast: String?) {
        ToastHelper.showMessage(this, toast ?: "", android.widget.Toast.LENGTH_SHORT)
    }

    override fun dismissDialogs() {
        // Dismisses every dialog fragment in this manager, including the pay type dialog, before a
        // new result dialog is shown.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun getAccompanyModules(): List<AccompanyModule> {
        return listOf(AccompanyModule.LOGIN, AccompanyModule.PUSH, AccompanyModule.TEENAGER)
    }

    private fun onBackClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        onBackPressed()
    }

    override fun onOrderPaid(info: OrderInfo) {
        if (supportFragmentManager.isDestroyed) return
        dismissDialogs()
        // Uses the current vipStatus, unlike the signing path, which uses the snapshot from before
        // the last refresh.
        val (dialog, tag) = if (vipStatus) RenewSuccessDialog() to "dialog_pay_continue_result_success" else OpenSuccessDialog() to "dialog_pay_result_success"
        supportFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        // The purchase event is tracked only when the presenter can map the paid order back to a
        // product.
        presenter?.getProductInfo(info)?.let {
            AnalyticsTracker.trackEvent(
                "VipOrderPaySuccess", "is_first_pay" to (it.firstPay == "yes"), "VIP_order_no" to info.orderNo,
                "VIP_amount" to (it.originPriceYuan.toDouble() * 0.82).formatAmount(isFinancial = true),
                "VIP_amount_real" to (it.priceYuan.toDouble() * 0.82).formatAmount(isFinancial = true), "VIP_product_id" to it.productId, "payment" to info.type,
                "VIP_order_type" to it.name, "forward_page" to forwardPage, "titleNo" to titleNo, "title_type" to titleType, "episodeNo" to episodeNo
            )
        }
        try {
            AnalyticsTracker.track(JSONObject().put("is_VIP", true))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Receivers are registered once in initView and removed here, keeping them tied to the
        // activity's lifetime.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(payResultReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(loginCancelReceiver)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView("会员开通页")
        // Reloads on every resume so status changes made elsewhere, such as after paying or
        // signing, are shown. This also refreshes the wasVip snapshot.
        refreshData()
    }
}

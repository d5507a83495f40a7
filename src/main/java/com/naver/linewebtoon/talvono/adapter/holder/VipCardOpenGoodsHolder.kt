package com.naver.linewebtoon.talvono.adapter.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardTypeItemBinding
import com.naver.linewebtoon.databinding.AdapterVipOpenGoodsBinding
import com.naver.linewebtoon.home.SafeLinerLayoutManager
import com.naver.linewebtoon.mvvmbase.extension.bindAdapter
import com.naver.linewebtoon.mvvmbase.extension.dp
import com.naver.linewebtoon.mvvmbase.extension.gone
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.internal.setTextSpan
import com.naver.linewebtoon.mvvmbase.extension.setViewPadding
import com.naver.linewebtoon.mvvmbase.extension.singleClick
import com.naver.linewebtoon.mvvmbase.extension.visible
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.mvvmbase.recyclerview.decoration.VipGoodsDecoration
import com.naver.linewebtoon.mvvmbase.recyclerview.listener.RVDistanceScrollListener
import com.naver.linewebtoon.pay.PayType
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import screen.ScreenUtils
import util.showToast

class VipCardOpenGoodsHolder : BaseRecyclerViewHolder<AdapterVipOpenGoodsBinding, Pair<List<CardProductInfo>, Boolean>>() {
    private var mAdapter: SingleTypeRecyclerViewAdapter? = null
    private val mDecoration = VipGoodsDecoration()
    private val mScrollListener = RVDistanceScrollListener()
    private var mLayoutManager: SafeLinerLayoutManager? = null
    private var mCurrentView: View? = null

    private val paddingHorizontal = 18.dp
    private val paddingBottom = 9.dp
    private val paddingTop = 55.dp + ScreenUtils.getStatusBarHeight()


    private var mCardProductInfo: CardProductInfo? = null
    private var payType = PayType.WECHAT

    private fun privacySetting(
        binding: AdapterVipOpenGoodsBinding,
        mStyle: Int
    ) {
        // Styles 4, 5 and 6 add the auto-renewal agreement alongside the card agreement. Each
        // span's text must appear verbatim in t, and its key is what the click handler below
        // matches on.
        val (t, l) =
            if (mStyle == 4 || mStyle == 5 || mStyle == 6) {
                "我已同意唔漫漫画唔唔卡服务协议、唔漫唔唔卡自动续费服务协议" to
                        listOf(
                            "唔漫漫画唔唔卡服务协议、" to "vip",
                            "唔漫唔唔卡自动续费服务协议" to "vipSeries"
                        )
            } else {
                "我已同意唔漫漫画唔唔卡服务协议" to listOf(
                    "唔漫漫画唔唔卡服务协议" to "vip"
                )
            }

        binding.vipOpenGoodsPrivacyText.text = t

        binding.vipOpenGoodsPrivacyText.setTextSpan(
            mList = l
        ) { node ->
            when (node) {
                "vip" -> {
                    EventLogger.logEvent("会员开通页_唔漫唔唔卡服务协议按钮")
                }
                "vipSeries" -> {
                    EventLogger.logEvent("会员开通页_唔漫唔唔卡自动续费服务协议按钮")
                }
                else -> {}
            }
        }
    }

    private fun refreshPaymentWayStatus(binding: AdapterVipOpenGoodsBinding) {
        mCardProductInfo?.let {
            // Card types 4, 5 and 6 hide QQ and the "more" button. If QQ was chosen, the choice
            // falls back to Alipay so that a hidden method is never left selected.
            when (it.type) {
                4 -> {
                    binding.paymentWayQq.gone()
                    binding.paymentWayMore.gone()
                    if (payType == PayType.QQ) {
                        payType = PayType.ALI
                        selectPaymentWay(
                            binding, payType
                        )
                    }
                }
                5, 6 -> {
                    binding.paymentWayQq.gone()
                    binding.paymentWayMore.gone()
                    if (payType == PayType.QQ) {
                        payType = PayType.ALI
                        selectPaymentWay(
                            binding, payType
                        )
                    }
                }
                else -> {
                    // For other types, QQ is shown only after "more" has been tapped. That tap
                    // sets paymentWayMore.isSelected, which keeps QQ revealed when the product
                    // changes.
                    if (binding.paymentWayMore.isSelected) {
                        binding.paymentWayQq.visible()
                        binding.paymentWayMore.gone()
                    } else {
                        binding.paymentWayMore.visible()
                        binding.paymentWayQq.gone()
                    }
                }
            }
        }
    }

    private fun selectPaymentWay(
        binding: AdapterVipOpenGoodsBinding,
        type: PayType
    ) {
        // All three choices are cleared first, so at most one payment way is ever marked selected.
        binding.paymentWayAlipay.isSelected = false
        binding.paymentWayWechat.isSelected = false
        binding.paymentWayQq.isSelected = false
        when (type) {
            PayType.ALI -> binding.paymentWayAlipay.isSelected = true
            PayType.WECHAT -> binding.paymentWayWechat.isSelected = true
            PayType.QQ -> binding.paymentWayQq.isSelected = true
            else -> {
            }
        }
    }

    /**
     * This requires mCardProductInfo to be set; it is only called after a product has been chosen.
     */
    private fun AdapterVipOpenGoodsBinding.stateSetting() {
        privacySetting(this, this@VipCardOpenGoodsHolder.mCardProductInfo!!.type)
        // The description arrives with literal backslash-n sequences, which are turned into real
        // line breaks here.
        vipOpenGoodsDesc.text = this@VipCardOpenGoodsHolder.mCardProductInfo!!.description.replace(
            "\\n", "\n", false
        )
        refreshPaymentWayStatus(this)
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.adapter_vip_open_goods
    }

    override fun AdapterVipOpenGoodsBinding.onBind(
        groupPosition: Int,
        allViewCount: Int,
        data: Pair<List<CardProductInfo>, Boolean>
    ) {
        //默认第一个选中
        val top =
            if (!data.second) paddingTop else 0

        vipOpenGoodsRoot.setViewPadding(
            mPaddingStart = paddingHorizontal,
            mPaddingTop = top,
            mPaddingEnd = paddingHorizontal,
            mPaddingBottom = paddingBottom
        )

        // The inner adapter, layout manager, decoration and scroll listener are created once per
        // holder; adding them on every bind would stack duplicate decorations and scroll listeners
        // on the same list.
        if (mAdapter == null) {
            val mItemHolder = ItemHolderBase::class
            mAdapter = SingleTypeRecyclerViewAdapter(mItemHolder) { view, dataMessage ->
                if (dataMessage.obj is Int) {
                    mCurrentView?.isSelected = false
                    view.isSelected = true
                    mCurrentView = view
                    // dataMessage.obj carries the child's groupPosition, so it indexes the list
                    // that the latest updateData put into the adapter.
                    mCardProductInfo = mAdapter!!.getDataList()[dataMessage.obj].second as CardProductInfo
                    stateSetting()
                    // Code 1 (GOOD_ITEM) tells the listener which product is now selected.
                    mItemViewClickListener.invoke(
                        view,
                        DataMessage(1, obj = mCardProductInfo)
                    )
                }
            }
            vipOpenGoodsList.bindAdapter(
                mAdapter = mAdapter!!
            ) {
                if (mLayoutManager == null) mLayoutManager = SafeLinerLayoutManager(
                    mHolderBinding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                it.layoutManager = mLayoutManager
                it.addItemDecoration(mDecoration)
                it.addOnScrollListener(mScrollListener)
            }
        }

        mAdapter!!.updateData(data.first)
        vipOpenGoodsPrivacyIcon.singleClick(
            onClick = {
                val resId =
                    if ("off" == vipOpenGoodsPrivacyIcon.tag) {
                        vipOpenGoodsPrivacyIcon.tag = "on"
                        R.drawable.app_cancel_icon_on
                    } else {
                        vipOpenGoodsPrivacyIcon.tag = "off"
                        R.drawable.app_cancel_icon_off
                    }
                vipOpenGoodsPrivacyIcon.setImageResource(resId)
            }
        )

        paymentWayAlipay.singleClick(
            onClick = {
                payType = PayType.ALI
                selectPaymentWay(this, payType)
            }
        )

        paymentWayWechat.singleClick(
            onClick = {
                payType = PayType.WECHAT
                selectPaymentWay(this, payType)
            }
        )

        paymentWayQq.singleClick(
            onClick = {
                payType = PayType.QQ
                selectPaymentWay(this, payType)
            }
        )

        paymentWayMore.singleClick(
            onClick = {
                paymentWayQq.visible()
                paymentWayMore.gone()
                paymentWayMore.isSelected = true
            }
        )

        // Every exit path sends code 2 (GOOD_SUBMIT_EVENT), including the two early returns, so
        // the listener always receives one submit event per tap. Code 0 (GOOD_SUBMIT) with the pay
        // type is sent only when the agreement is ticked and the user is logged in.
        vipOpenGoodsSubmit.singleClick(
            onClick = {
                if ("on" != vipOpenGoodsPrivacyIcon.tag) {
                    (it.context as Activity).showToast("请勾选服务协议")
                    this@VipCardOpenGoodsHolder.mItemViewClickListener.invoke(
                        it,
                        DataMessage(2, obj = mCardProductInfo)
                    )
                    return@singleClick
                }

                if (!LoginManager.isLoggedIn()) {
                    LoginManager.requestLogin(it.context)
                    this@VipCardOpenGoodsHolder.mItemViewClickListener.invoke(
                        it,
                        DataMessage(2, obj = mCardProductInfo)
                    )
                    return@singleClick
                }
                this@VipCardOpenGoodsHolder.mItemViewClickListener.invoke(
                    it,
                    DataMessage(0, obj = mCardProductInfo, extra = payType)
                )

                this@VipCardOpenGoodsHolder.mItemViewClickListener.invoke(
                    it,
                    DataMessage(2, obj = mCardProductInfo)
                )
            }
        )
        // data.second selects the renewal wording over the first-purchase wording.
        vipOpenGoodsSubmit.text = if (data.second) "续费唔唔卡" else "开通唔唔卡"
        // Deferred with post so the horizontal list has laid out its children before getChildAt(0)
        // is read; on the first bind this selects item 0, forces Alipay, and reports it with
        // DataMessage code 1. It assumes data.first is non-empty, since data.first[0] is read
        // unconditionally.
        vipOpenGoodsList.post {
            if (mCurrentView == null) {
                val v = mLayoutManager!!.getChildAt(0)
                v?.isSelected = true
                mCurrentView = v
                mCardProductInfo = data.first[0]
                payType = PayType.ALI
                selectPaymentWay(this, payType)
                stateSetting()
                mItemViewClickListener.invoke(
                    vipOpenGoodsList,
                    DataMessage(1, obj = mCardProductInfo)
                )
            } else {
                mCurrentView?.isSelected = true
            }
        }
    }

    companion object {
        const val GOOD_SUBMIT = 0
        const val GOOD_ITEM = 1
        const val GOOD_SUBMIT_EVENT = 2
    }

    class ItemHolderBase :
        BaseRecyclerViewHolder<ActivityVipCardTypeItemBinding, CardProductInfo>() {
        override fun getInflateLayoutId() = R.layout.activity_vip_card_type_item

        @SuppressLint("SetTextI18n")
        override fun ActivityVipCardTypeItemBinding.onBind(
            groupPosition: Int,
            allViewCount: Int,
            data: CardProductInfo
        ) {
            cardTypeName.text = data.name
            cardTypeRealPrice.text = data.priceYuan
            cardTypeOriginPrice.text = "￥${data.originPriceYuan}"
            cardTypeNumber.text = "阅读券${data.couponCount}张"

            // An original price of exactly "0" hides the struck-out price row.
            cardTypeOriginPriceParent.visibility =
                if ("0" == data.originPriceYuan) View.GONE else View.VISIBLE
            (data.label.takeIf { it.isNotEmpty() } ?: data.discount.takeIf { it.isNotEmpty() } ?: "")
                .takeIf { it.isNotEmpty() }
                ?.also {
                    cardTypeDiscountName.visibility = View.VISIBLE
                    cardTypeDiscountName.text = it
                } ?: let {
                cardTypeDiscountName.visibility = View.INVISIBLE
                cardTypeDiscountName.text = ""
            }

            cardTypePerMonth.text = data.monthPrice
            cardTypeContentRoot.tag = data
            cardTypeContentRoot.singleClick(
                onClick = {
                    mItemViewClickListener.invoke(
                        it,
                        DataMessage(
                            obj = groupPosition
                        )
                    )
                    EventLogger.logEvent("会员开通页_会员挡位点击")
                }
            )
        }
    }
}

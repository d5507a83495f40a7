package com.naver.linewebtoon.episode.viewer

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsTracker
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.network.ApiError
import com.naver.linewebtoon.common.network.AuthException
import com.naver.linewebtoon.common.network.model.ApiErrorCode
import com.naver.linewebtoon.episode.viewer.model.NewUserActivityBean
import com.naver.linewebtoon.kpay.core.model.CallbackInfo
import com.naver.linewebtoon.kpay.core.model.CheckPayInfo
import com.naver.linewebtoon.mvvmbase.extension.runDelayed
import com.naver.linewebtoon.setting.widget.PayResultDialogFragment
import logging.Logger
import ui.dialog.VipNoticeDialog
import org.json.JSONObject
import payment.PaymentCallbackBase
import throttle.isRepeatedWithin
import toast.ToastHelper
import java.lang.ref.WeakReference

/**
 * 新用户充值支付回调处理类
 *
 * 本类继承自 [PaymentCallbackBase]，专门用于处理新用户充值流程中的各种支付结果回调，
 * 包括支付成功、支付失败、支付异常、请求错误等多种场景的处理逻辑。
 * 它通过弱引用持有 [NewUserRechargeDialog]。
 *
 * @param reference 对 [NewUserRechargeDialog] 的弱引用
 * @param payErrorCallback 支付失败时的错误回调函数
 * @param paySuccessCallback 支付成功时的成功回调函数
 */
class NewUserRechargePayCallback(
    private val reference: WeakReference<NewUserRechargeDialog>,
    private val payErrorCallback: () -> Unit,
    private val paySuccessCallback: () -> Unit,
    private val product: NewUserActivityBean?,
    private val titleNo: Int,
    private val episodeNo: Int,
) : PaymentCallbackBase() {
    // 从弱引用中获取当前新用户充值弹窗的实例
    private val fragment = reference.get()

    /**
     * 显示 API 错误对应的提示弹窗
     *
     * 根据错误码进行匹配，当错误为支付服务器错误时，
     * 显示对应的错误提示弹窗。
     *
     * @param e 包含错误信息的 API 错误对象
     */
    private fun showApiErrorDialog(e: ApiError) {
        // The dialog is resolved once when this callback is built, so a dialog collected later
        // still yields null and every callback becomes a no-op.
        val dialog = fragment ?: return

        // 首先确保弹窗处于有效状态
        if (dialog.context == null) {
            // Without a context there is nothing to anchor the notice dialog to, and
            // requireContext below would throw.
            return
        }
        if (!dialog.isAdded) {
            return
        }
        if (dialog.childFragmentManager.isDestroyed) {
            return
        }

        // 根据错误码找到对应的错误类型
        val errorCode = ApiErrorCode.findByCode(e.errorCode)
        // Only pay-server errors get a notice; every other API error code is dropped silently.
        if (errorCode == ApiErrorCode.PAY_SERVER_ERROR) {
            VipNoticeDialog.showDefault(dialog.requireContext(), e.message ?: "")
        }
    }

    /**
     * 处理身份验证异常
     *
     * 当捕获到 [AuthException] 且无需微信注销提示时，
     * 清理登录状态并显示认证过期的提示消息。
     *
     * @param e 身份认证异常对象
     */
    private fun handleAuthException(e: AuthException) {
        val dialog = fragment ?: return

        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return
        // When the error carries the WeChat log-off tip, the login state is kept and no toast is
        // shown.
        if (e.isWxLogOffTips || dialog.context == null) return

        // Login info is cleared before logout, so logout runs against an already emptied session.
        LoginManager.clearLoginInfo(dialog.context)

        LoginManager.logout(dialog.context)

        // 显示认证过期的提示消息
        ToastHelper.showMessageDirect(
            dialog.context, dialog.requireContext().getString(R.string.auth_expire_msg), Toast.LENGTH_SHORT
        )
    }

    /**
     * 关闭所有子弹窗
     *
     * 遍历并关闭当前新用户充值弹窗中所有子弹窗。
     */
    private fun dismissChildDialogs() {
        val dialog = fragment ?: return
        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return

        // Only DialogFragment children are dismissed; other child fragments stay attached. State
        // loss is allowed because this can run after the host has saved its state.
        dialog.childFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 显示支付失败的结果提示弹窗
     *
     * 当支付过程中出现错误时，显示支付失败的结果弹窗，告知用户支付未完成。
     */
    private fun showPayErrorResult() {
        val dialog = fragment ?: return
        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return

        // 弹窗显示前先关闭其他子弹窗
        dismissChildDialogs()

        // Result type 1 is the failure layout, and the tag lets a later dismissChildDialogs find
        // this dialog.
        showPayResultDialog(1, null, "dialog_pay_result_error")
    }

    private fun showPayResultDialog(
        resultType: Int, price: String?, dialogTag: String
    ) {
        val dialog = fragment ?: return
        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return

        // 创建支付结果弹窗
        val payResultDialog = PayResultDialogFragment()
        payResultDialog.setOnButtonListener(object : BaseDialogFragment.DialogButtonListener {
            // Any button on the result dialog leads to the "recharging" dialog, then the error
            // callback, so closing a failure still leaves the recharging dialog on screen.
            override fun onButtonClick(dialog: Dialog, tag: String) {
                // 用户点击按钮后，显示充值中的结果，再执行失败回调
                showRechargingResult()
                payErrorCallback.invoke()
            }
        })

        // Not cancelable, so the button listener is the only way out and payErrorCallback is never
        // skipped by a back press.
        payResultDialog.isCancelable = false

        val args = Bundle().apply {
            putInt("pay_result_type", resultType)
            putString("pay_result_coin_price", price)
        }
        payResultDialog.arguments = args

        // Added through the child manager so it lives and dies with the recharge dialog;
        // commitAllowingStateLoss avoids a crash when a payment result arrives after
        // onSaveInstanceState.
        dialog.childFragmentManager.beginTransaction().add(payResultDialog, dialogTag)
            .commitAllowingStateLoss()
    }

    /**
     * 显示充值中的结果提示弹窗
     *
     * 告知用户充值正在处理中。
     */
    private fun showRechargingResult() {
        // Exceptions are swallowed because this runs from a button click and from
        // onRechargeRequested, where a fragment-state failure should not crash the payment flow.
        try {
            val dialog = fragment ?: return
            if (!dialog.isAdded) return
            if (dialog.childFragmentManager.isDestroyed) return
            // 弹窗显示前先关闭其他子弹窗
            dismissChildDialogs()
            // Result type 3 is the "recharging" layout; it replaces whatever child dialog was
            // showing.
            showPayResultDialog(3, null, "dialog_pay_result_recharing")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示支付成功的结果提示弹窗
     *
     * 当支付成功后，显示支付结果弹窗，向用户展示支付成功的信息，
     * 包括充值的金额、奖励虚拟货币以及月票数量。
     *
     * @param checkInfo 包含支付检查信息的对象
     */
    private fun showPaySuccessResult(checkInfo: CheckPayInfo?) {
        val dialog = fragment ?: return
        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return

        // 防止短时间内重复显示结果弹窗
        if ("newuser_recharge_success".isRepeatedWithin(500)) return

        // 创建支付结果弹窗
        val payResultDialog = NewUserPayResultDialogFragment()

        payResultDialog.isCancelable = false

        val args = Bundle().apply {
            putInt("pay_result_type", 0)
            // With a null product these become the text "null", not an empty value, because
            // toString is called on a nullable.
            putString("pay_result_coin_price", product?.coinCount.toString())
            putString("pay_result_bean_price", product?.beanCount.toString())
            val garreVio = checkInfo?.garreVio
            // Missing check info or monthly pass counts as 0 tickets.
            val garreVioQuantity = garreVio?.passCount ?: 0
            putInt(
                "pay_result_month_ticket_count", garreVioQuantity
            )

        }
        payResultDialog.arguments = args

        // 显示支付结果弹窗
        dialog.childFragmentManager.beginTransaction().add(payResultDialog, payResultDialog.getTag())
            .commitAllowingStateLoss()

        // 延迟 2 秒后执行成功回调
        dialog.runDelayed(delayMillis = 2000L) { runPaySuccessCallback(this@NewUserRechargePayCallback) }

        // 上报支付成功日志
        try {
            // Analytics failure must not affect the already shown success result, hence the catch
            // around it.
            val object1 = JSONObject()
            object1.put("payment_location", "新用户低档限时充值弹窗")
            object1.put("titleNo", titleNo)
            object1.put("title_type", "")
            object1.put("episodeNo", episodeNo)
            AnalyticsTracker.getInstance().track("SucceedOrderSource", object1)
            Logger.info("dana: SucceedOrderSource=================================")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示通用消息提示弹窗
     *
     * 提供一个通用方法来显示各种提示消息，如服务器错误、微信不支持等。
     *
     * @param item 要显示的消息文本资源ID
     */
    private fun showMessageDialog(item: Int) {
        val dialog = fragment ?: return
        if (!dialog.isAdded) return
        if (dialog.childFragmentManager.isDestroyed) return

        // 通过当前Activity显示消息弹窗
        dialog.activity?.let {
            val message = it.getString(item)
            VipNoticeDialog.showDefault(it, message)
        }
    }

    // region Protected callback implementations

    /**
     * 处理支付失败的回调
     *
     * 当接收到支付失败的回调时，显示相应的失败提示给用户。
     *
     * @param status 包含支付结果信息的回调对象
     */
    override fun onPayFailed(status: CallbackInfo) {
        // onlyCheck results are status queries only and must not pop a result dialog.
        if (!status.onlyCheck) {
            showPayErrorResult()
        }
    }

    /**
     * 处理支付异常的回调
     *
     * 当支付过程中发生异常时显示失败提示，身份验证异常另行处理。
     *
     * @param status 包含异常信息的回调对象
     */
    override fun onPayException(
        status: CallbackInfo
    ) {
        // Without a live dialog even the auth cleanup is skipped.
        fragment ?: return
        // 支付异常，显示支付错误提示
        if (!status.onlyCheck) {
            showPayErrorResult()
        }
        // 根据异常类型进行特殊处理
        status.throwable?.let {
            // Only AuthException gets extra handling; other throwables only show the failure
            // dialog.
            when (it) {
                is AuthException -> handleAuthException(it)
            }
        }
    }

    /**
     * 处理支付拒绝的回调
     *
     * 当用户取消支付或支付被拒绝时，显示支付失败提示。
     *
     * @param status 包含支付结果信息的回调对象
     */
    override fun onPayRejected(status: CallbackInfo) {
        if (!status.onlyCheck) {
            showPayErrorResult()
        }
    }

    /**
     * 处理支付成功的回调
     *
     * 当支付成功时，显示支付成功的结果提示。
     *
     * @param status 包含支付成功信息的回调对象
     */
    override fun onPaySucceeded(status: CallbackInfo) {
        if (!status.onlyCheck) {
            showPaySuccessResult(status.checkPayInfo)
        }
    }

    /**
     * 处理服务器错误的回调
     *
     * 当支付过程中服务器出现错误时，显示服务器错误提示。
     *
     * @param status 包含服务器错误信息的回调对象
     */
    override fun onServerError(status: CallbackInfo) {
        // Child dialogs are closed first so the server error notice is not hidden behind a result
        // dialog.
        dismissChildDialogs() // 关闭其他子弹窗
        showMessageDialog(R.string.server_error_msg)
    }

    /**
     * 处理请求错误的回调
     *
     * 当请求过程中出现错误时，根据错误类型进行相应处理，
     * 包括 API 错误和身份验证异常的区分处理。
     *
     * @param status 包含错误信息的回调对象
     */
    override fun onRequestError(status: CallbackInfo) {
        fragment ?: return
        dismissChildDialogs() // 关闭其他子弹窗
        status.throwable?.let {
            when (it) {
                is ApiError -> showApiErrorDialog(it)
                is AuthException -> handleAuthException(it)
            }
        }
    }

    /**
     * 处理微信不支持的回调
     *
     * 当用户手机上的微信版本不支持当前支付方式时，显示相应提示。
     */
    override fun onWechatUnsupported() {
        showWechatUnsupported()
    }

    /**
     * 处理充值请求的回调
     *
     * 显示充值中的结果提示。
     */
    override fun onRechargeRequested() {
        showRechargingResult()
    }

    /**
     * 处理关闭支付界面的回调
     *
     * 当支付界面关闭时，关闭相关子弹窗。
     */
    override fun onClosed() {
        dismissChildDialogs() // 关闭其他子弹窗
    }
    // endregion

    /**
     * 显示微信不支持提示
     *
     * 当用户的微信版本不支持当前支付方式时，显示相应的提示信息。
     */
    private fun showWechatUnsupported() {
        showMessageDialog(R.string.not_have_support_wechat_version)
    }

    companion object {
        /**
         * 执行支付成功回调
         *
         * @param callback 支付成功回调对象
         */
        private fun runPaySuccessCallback(callback: NewUserRechargePayCallback) {
            // 检查Activity是否仍然有效
            if (callback.fragment?.activity != null) {
                // 关闭所有弹窗
                callback.dismissChildDialogs()
                // 执行成功回调
                callback.paySuccessCallback.invoke()
            }
        }
    }
}

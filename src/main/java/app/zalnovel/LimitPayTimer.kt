package app.zalnovel

import android.content.Intent
import android.os.CountDownTimer

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.common.util.TimeUtils
import com.naver.linewebtoon.limitpay.LimitPayManager
import com.naver.linewebtoon.limitpay.other.DialogState
import com.naver.linewebtoon.limitpay.repository.bean.LimitPayBean

object LimitPayTimer {

    var limitPay: LimitPayBean? = null
        set(value) {
            // A non-null bean restarts both counters from shoShowOneTime. Null leaves the counters
            // as they were.
            field = value
            value?.let {
                remainingMillis = it.shoShowOneTime
                oneTimeRemaining = remainingMillis
            }
            // This runs on every assignment of such a bean, not only when the flag changes.
            if (value != null && !value.showActivityPop) {
                LimitPayManager.onActivityPopDisabled()
            }
        }
    private var timer: CountdownTimer? = null

    private var remainingMillis: Long = 0L
    var oneTimeRemaining: Long = 0L
    var isPopupShown = false
    var popupCount = 0
    var isInitial = true

    private val isActivityPopEnabled: Boolean
        get() = limitPay?.showActivityPop ?: false

    private val showType: Int
        get() = limitPay?.showType ?: 0

    fun getDialogState(): DialogState? {
        return when {
            // For showType 1, FIRST means no countdown is recorded, and SPIRIT means one is
            // pending.
            isActivityPopEnabled && showType == 1 && remainingMillis == 0L && oneTimeRemaining == 0L -> DialogState.FIRST
            isActivityPopEnabled && showType == 1 && (remainingMillis > 0 || oneTimeRemaining != 0L) -> DialogState.SPIRIT
            // showType 2 ignores both counters.
            isActivityPopEnabled && showType == 2 -> DialogState.SECOND
            else -> null
        }
    }

    fun reset() {
        timer?.cancel()
        limitPay = null
        popupCount = 0
        // Setting limitPay to null does not clear the counters, so they are zeroed here.
        remainingMillis = 0
        oneTimeRemaining = 0
        isInitial = true
    }

    fun startTimer() {
        if (isActivityPopEnabled && showType == 1) {
            // A countdown left by the last timer wins over the bean's value. Both zero means 30
            // minutes, which is 1,800,000 ms.
            val millisInFuture = when {
                remainingMillis == 0L && oneTimeRemaining == 0L -> 30 * 60 * 1000L  // 默认30分钟
                oneTimeRemaining != 0L -> oneTimeRemaining
                else -> remainingMillis
            }
            // The old timer is cancelled first so two countdowns never broadcast at once.
            timer?.cancel()
            timer = CountdownTimer(millisInFuture)
            timer?.start()
        }
    }

    class CountdownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val intent = Intent("timeCountAction").apply {
                putExtra("timeCountValue", millisUntilFinished)
            }

            LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(intent)
            // Each tick is stored so a later startTimer resumes from here.
            oneTimeRemaining = millisUntilFinished

            // 更新 ZalnovelPopupTracker 中的剩余时间
            ZalnovelPopupTracker.setPopupTimeRemaining(TimeUtils.minutesPartOfMillis(millisUntilFinished))
        }

        override fun onFinish() {
            // After finishing, startTimer falls back to remainingMillis, or to 30 minutes if that
            // is also zero.
            oneTimeRemaining = 0
            LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(Intent("timeEndAction"))
        }

        companion object
    }
}

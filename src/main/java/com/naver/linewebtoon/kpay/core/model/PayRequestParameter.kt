package com.naver.linewebtoon.kpay.core.model

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * 결제 API 호출시 서비스들에서 공통으로 구성해서 넘겨주어야 하는 전달 인자
 */
data class PayRequestParameter(
    val activityRef: WeakReference<ComponentActivity>
)

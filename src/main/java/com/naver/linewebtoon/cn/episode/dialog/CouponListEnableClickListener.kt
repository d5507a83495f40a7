package com.naver.linewebtoon.cn.episode.dialog

import android.widget.TextView

/**
 * 优惠券列表点击事件监听（空实现）
 */
internal object CouponListEnableClickListener : (TextView) -> Unit {
    /**
     * Intentionally does nothing; clicks on the coupon list have no effect.
     */
    override fun invoke(view: TextView) {
    }
}

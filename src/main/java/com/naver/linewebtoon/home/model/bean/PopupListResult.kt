package com.naver.linewebtoon.home.model.bean

import com.naver.linewebtoon.limitpay.repository.bean.LimitPayBean
import com.naver.linewebtoon.main.model.MarketPasteCodeResult
import com.naver.linewebtoon.promote.model.OperationConfig
import com.naver.linewebtoon.promote.model.PromotionEvent
import com.naver.linewebtoon.update.model.UpdateInfo

/**
 * Popup-list payload; each field stays null when the server omits that popup kind.
 */
class PopupListResult {
    var clientVersion: UpdateInfo? = null
    var activityLimitedTimeRecharge: LimitPayBean? = null
    var pasteCodeTitle: MarketPasteCodeResult? = null
    var youthModeYn: String? = null
    var promotion: PromotionEvent? = null
    var operationsActivity: OperationsActivity? = null
    var activityH5: ActivityH5Bean? = null
    var notice: LocalPushResult? = null
    var vipTabRemind: VipTabRemind? = null
    var couponNotice: CouponNoticeResult? = null
    var config: OperationConfig? = null

    /**
     * Integer tags for popup kinds, from 0 to 8, and each value must stay distinct.
     */
    companion object {
        const val PASTE_CODE = 0
        const val UPDATE = 1
        const val LIMIT_PAY_ACTIVITY = 2
        const val REWARD = 3
        const val YOUTH = 4
        const val POPUP = 5
        const val ACTIVITY_H5 = 6
        const val ACTIVITY = 7
        const val LOCAL_PUSH = 8
    }
}

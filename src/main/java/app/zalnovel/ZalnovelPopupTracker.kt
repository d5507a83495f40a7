package app.zalnovel

import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import analytics.AnalyticsTracker as EventLogger

/**
 * Singleton state shared by every popup event: the setters and click handlers store context here,
 * and later track calls send whatever was stored last, so callers must set page and title data
 * before the popup events fire.
 */
object ZalnovelPopupTracker {

    private var detailTitleData: EpisodeDetailTitleData? = null
    private var viewerData: EpisodeViewerData? = null
    private var pageWhere = ""
    private var popupTimeRemaining: String = ""
    private var priceOption: String = ""
    private var menuOponLocation = ""

    /**
     * 小冬首次弹窗浏览
     */
    fun trackViewFirstPopup() {
        // Title fields are sent only when title data exists and the page is one of the two reader
        // pages; any other page gets just page_where, even if stale title data is still held.
        if (innerData != null && pageWhere in listOf("新阅读详情页", "漫画阅读页")) {
            innerData?.let { innerData ->
                EventLogger.logEvent("ViewZalnovelFirstPopup",
                    "title_title" to innerData.title_title,
                    "titleNo" to innerData.titleNo,
                    "category" to innerData.category,
                    "picAuthor" to innerData.picAuthor,
                    "wriAuthor" to innerData.wriAuthor,
                    "serial_status" to innerData.serial_status,
                    "episode_pay_type" to innerData.episode_pay_type,
                    "episode_name" to innerData.episode_name,
                    "episodeNo" to innerData.episodeNo,
                    "page_where" to pageWhere,
                )
            }
        } else {
            EventLogger.logEvent("ViewZalnovelFirstPopup",
                "page_where" to pageWhere,
            )
        }
    }

    /**
     * 小冬悬浮球点击
     */
    fun trackFloatingBallClick() {
        EventLogger.logClick("小冬财神悬浮球_小冬财神悬浮球按钮")
    }

    /**
     * 小冬弹窗关闭按钮点击
     */
    fun clickCloseButton() {
        // A popup count of exactly 1 logs the first-popup name; every other count, including 0,
        // logs the second-popup name.
        EventLogger.logClick(if (LimitPayTimer.popupCount == 1) "小冬财神第一次弹窗_关闭按钮" else "小冬财神第二次弹窗_关闭按钮")
    }

    /**
     * 小冬弹窗-第一档位按钮点击
     */
    fun clickFirstTier() {
        EventLogger.logClick(if (LimitPayTimer.popupCount == 1) "小冬财神第一次弹窗_第一档位按钮" else "小冬财神第二次弹窗_第一档位按钮")
        // Kept so a later recharge or payment event reports the tier the user picked last.
        priceOption = "第一档位"
    }

    /**
     * 小冬弹窗-第二档位按钮点击
     */
    fun clickSecondTier() {
        EventLogger.logClick(if (LimitPayTimer.popupCount == 1) "小冬财神第一次弹窗_第二档位按钮" else "小冬财神第二次弹窗_第二档位按钮")
        priceOption = "第二档位"
    }

    /**
     * 小冬弹窗浏览，档位默认为第一档位
     */
    fun trackFirstPopup() {
        // This local shadows the priceOption property; it holds the popup name, not a tier.
        val priceOption = if (LimitPayTimer.popupCount == 1) "小冬财神第一次弹窗" else "小冬财神第二次弹窗"
        EventLogger.logView(priceOption)
        // Each popup view resets the tier to the first one, so a tier chosen on an earlier popup
        // does not carry over.
        this.priceOption = "第一档位"
        // The popup name becomes menu_opon_location for the recharge and payment events sent after
        // this view.
        menuOponLocation = priceOption
    }

    /**
     * 小冬弹窗-去充值按钮点击
     */
    fun trackRechargeButtonClick() {
        if (innerData != null && pageWhere in listOf("新阅读详情页", "漫画阅读页")) {
            innerData?.let { innerData ->
                EventLogger.logEvent("ClickRechargeButtonOnZalnovelPopup",
                    "title_title" to innerData.title_title,
                    "titleNo" to innerData.titleNo,
                    "category" to innerData.category,
                    "picAuthor" to innerData.picAuthor,
                    "wriAuthor" to innerData.wriAuthor,
                    "serial_status" to innerData.serial_status,
                    "episode_pay_type" to innerData.episode_pay_type,
                    "episode_name" to innerData.episode_name,
                    "episodeNo" to innerData.episodeNo,
                    "menu_opon_location" to menuOponLocation,
                    "page_where" to pageWhere,
                    "price_option" to priceOption,
                    "popup_time_remaining" to popupTimeRemaining
                )
            }
        } else {
            EventLogger.logEvent("ClickRechargeButtonOnZalnovelPopup",
                "menu_opon_location" to menuOponLocation,
                "page_where" to pageWhere,
                "price_option" to priceOption,
                "popup_time_remaining" to popupTimeRemaining
            )
        }
    }

    /**
     * 小冬弹窗-支付成功
     */
    fun trackOrderPaySuccess() {
        if (innerData != null && pageWhere in listOf("新阅读详情页", "漫画阅读页")) {
            innerData?.let { innerData ->
                EventLogger.logEvent("OrderPaySuccessOnZalnovelPopup",
                    "title_title" to innerData.title_title,
                    "titleNo" to innerData.titleNo,
                    "category" to innerData.category,
                    "picAuthor" to innerData.picAuthor,
                    "wriAuthor" to innerData.wriAuthor,
                    "serial_status" to innerData.serial_status,
                    "episode_pay_type" to innerData.episode_pay_type,
                    "episode_name" to innerData.episode_name,
                    "episodeNo" to innerData.episodeNo,
                    "menu_opon_location" to menuOponLocation,
                    "page_where" to pageWhere,
                    "price_option" to priceOption,
                    "popup_time_remaining" to popupTimeRemaining
                )
            }
        } else {
            EventLogger.logEvent("OrderPaySuccessOnZalnovelPopup",
                "menu_opon_location" to menuOponLocation,
                "page_where" to pageWhere,
                "price_option" to priceOption,
                "popup_time_remaining" to popupTimeRemaining
            )
        }
    }

    /**
     * Null leaves innerData unchanged, so the last title's details stay in use.
     */
    fun setDetailTitleData(detailTitleData: EpisodeDetailTitleData?) {
        this.detailTitleData = detailTitleData
        detailTitleData?.let {
            // Title-level data has no episode, so the episode fields are blanked and replace any
            // values set earlier by setViewerData.
            innerData = InnerData(
                title_title = it.title ?: "",
                titleNo = it.titleNo,
                category = listOf(it.genre, it.subGenre).toString().removePrefix("[").removeSuffix("]"),
                picAuthor = it.pictureAuthorName ?: "",
                wriAuthor = it.writingAuthorName ?: "",
                serial_status = it.restTerminationStatus ?: "",
                episode_pay_type = "",
                episode_name = "",
                episodeNo = 0
            )
        }
    }

    /**
     * Null leaves innerData unchanged; a non-null value replaces any data set by
     * setDetailTitleData.
     */
    fun setViewerData(viewerData: EpisodeViewerData?) {
        this.viewerData = viewerData
        viewerData?.let { epdata ->
            innerData = InnerData(
                title_title = epdata.titleName ?: "",
                titleNo = epdata.titleNo,
                category = epdata.category?.joinToString(",") ?: "",
                picAuthor = epdata.pictureAuthorName ?: "",
                wriAuthor = epdata.writingAuthorName ?: "",
                serial_status = epdata.restTerminationStatus ?: "",
                episode_pay_type = getPayStatus(epdata),
                episode_name = epdata.episodeTitle ?: "",
                episodeNo = epdata.episodeNo
            )
        }
    }

    /**
     * Sale episodes are either borrowable or locked; non-sale ones are early-access or other.
     */
    private fun getPayStatus(data: EpisodeViewerData): String {
        return if (data.isSale) {
            if (data.isBorrow()) "借阅券" else "锁定付费"
        } else {
            if (data.isPriority()) "抢先看" else "其他"
        }
    }

    fun setPageWhere(pageWhere: String) {
        this.pageWhere = pageWhere
    }

    fun setPopupTimeRemaining(time: String) {
        popupTimeRemaining = time
    }

    private var innerData: InnerData? = null

    private data class InnerData(
        val title_title: String = "",
        val titleNo: Int = 0,
        val category: String = "",
        val picAuthor: String = "",
        val wriAuthor: String = "",
        val serial_status: String = "",
        val episode_pay_type: String = "",
        val episode_name: String = "",
        val episodeNo: Int = 0,
    )
}

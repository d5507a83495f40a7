package app.novel.viewer

import com.naver.linewebtoon.mvvmbase.extension.internal.trackEvent
import com.naver.linewebtoon.novel.repository.api.bean.LinkWork
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeInfo
import com.naver.linewebtoon.sns.SnsType
import j8.NovelReadSettings
import app.session.AppPreferences
import analytics.AnalyticsTracker

/**
 * 小说阅读页 SA 埋点上报
 */
object NovelViewerTracker {

    // SA埋点数据
    private var isNovelFirstRead = false                                     // 该小说是否第一次阅读
    private var isEpisodeFirstRead = false                                   // 该章节是否第一次阅读
    /**
     * This starts as an empty default instance, so events tracked before setNovelEpisodeInfo
     * report its default fields.
     */
    private var novelEpisodeInfo = NovelEpisodeInfo()
    private var isPaidEpisode = novelEpisodeInfo.price > 0                   // 当前话是否付费
    private var isReadCompleteReported = false                               // 阅读完成是否已上报
    private var viewerStartTime: Long = 0                                       // 进入小说阅读页面的时间
    private var episodeStartTime: Long = 0                    // 章节开始阅读时间
    private var pendingSource = ""

    /**
     * This value is only stored here. None of the methods in this object reads it.
     */
    fun setPendingSource(value: String) {
        pendingSource = value
    }

    fun setViewerStartTime(value: Long) {
        viewerStartTime = value
    }

    fun setEpisodeFirstRead(value: Boolean) {
        isEpisodeFirstRead = value
    }

    fun setNovelFirstRead(value: Boolean) {
        isNovelFirstRead = value
    }

    fun setReadCompleteReported(value: Boolean) {
        isReadCompleteReported = value
    }

    /**
     * Every event reads from this object, so it must be replaced before any event for a new
     * episode is tracked.
     */
    fun setNovelEpisodeInfo(value: NovelEpisodeInfo) {
        novelEpisodeInfo = value
        isPaidEpisode = value.price > 0
    }

    fun setEpisodeStartTime(value: Long) {
        episodeStartTime = value
    }

    /**
     * This clears only the three boolean flags. The episode info, start times and pending source
     * keep their last values until their setters are called again.
     */
    fun resetFlags() {
        isNovelFirstRead = false
        isEpisodeFirstRead = false
        isReadCompleteReported = false
    }

    /**
     * 原创章节更新时间是否在24小时内
     */
    private fun isEpisodeUpdatedToday(): Boolean {
        val current = System.currentTimeMillis()
        val update = novelEpisodeInfo.exposureYmdt
        // 24 * 3600 * 1000 = 86,400,000, which fits in an Int, so this product cannot overflow.
        val dayMs = 24 * 3600 * 1000
        // The difference must fall in 0..86,400,000 ms (24 h), both ends included. A timestamp
        // later than now gives a negative difference and counts as false. For example, an episode
        // exposed 2 hours ago gives 7,200,000 and counts as true, while one exposed 25 hours ago
        // gives 90,000,000 and counts as false.
        return current - update in 0..dayMs
    }

    /**
     * 关注位置的默认值
     */
    private fun defaultBmType(): String {
        // An empty string is the shared default for bm_type in every event that takes a bmType.
        return ""
    }

    /**
     * 作品关联跳转
     *
     * @param aWorkType 跳转过来的模块，比如小说、漫画
     * @param aWorkTitle 跳转过来的作品名称
     * @param aWorkTitleNo 跳转过来的作品编号
     * @param bWorkType 跳转目标页面的所属模块
     * @param bWorkTitle 跳转目标页面的作品名称
     * @param bWorkTitleNo 跳转目标页面的作品编号
     * @param connectEntrance 跳转入口，为空时按当前章节状态取值
     */
    /** WorkConnectJump */
    fun trackWorkConnectJump(
        aWorkType: String = "小说",
        aWorkTitle: String = novelEpisodeInfo.novelName,
        aWorkTitleNo: Int = novelEpisodeInfo.novelId,
        bWorkType: String = if (novelEpisodeInfo.linkWork?.workType == 1) "漫画" else "小说",
        bWorkTitle: String = novelEpisodeInfo.linkWork?.workName ?: "",
        bWorkTitleNo: Int = novelEpisodeInfo.linkWork?.workId ?: 0,
        connectEntrance: String = ""
    ) {
        var entrance = connectEntrance
        // An explicit connectEntrance always wins. Only an empty string falls back to the episode
        // state below.
        if (entrance.isEmpty()) {
            // 为空时按当前章节状态赋值
            entrance = when {
                // The order matters here. An episode with no next episode (nextNovelEpisodeNo ==
                // 0) is reported as the latest one even when it is paid, because this branch is
                // checked before the price check.
                novelEpisodeInfo.nextNovelEpisodeNo == 0 -> "最新一话末尾"
                novelEpisodeInfo.price > 0 -> "收费章节末尾"
                else -> "免费章节末尾"
            }
        }
        AnalyticsTracker.getInstance().trackEvent(
            "WorkConnectJump",
            "a_work_type" to aWorkType,
            "a_work_title" to aWorkTitle,
            "a_work_titleNo" to aWorkTitleNo,
            "b_work_type" to bWorkType,
            "b_work_title" to bWorkTitle,
            "b_work_titleNo" to bWorkTitleNo,
            "connect_entrance" to entrance,
        )
    }

    /**
     * 阅读页内推荐位点击
     *
     * @param pageWhere                       所在页面
     * @param recommendWay                    推荐方式
     * @param recommendTitleTitle             推荐作品名称
     * @param recommendedTitleNo              推荐作品编号
     * @param episodeNo                       章节编号
     * @param imageId                         图片ID
     * @param titleType                       推荐的作品模块，比如小说、漫画；为空时按关联作品类型取值
     * @param recommendPositionTitleNo        所属小说编号
     * @param recommendPositionTitle          所属小说名称
     */
    /** ClickRecommendLocation */
    fun trackClickRecommendLocation(
        pageWhere: String = "小说阅读页",
        recommendWay: String = "小说阅读页作品关联跳转",
        recommendTitleTitle: String = novelEpisodeInfo.linkWork?.workName ?: "",
        recommendedTitleNo: Int = novelEpisodeInfo.linkWork?.workId ?: 0,
        episodeNo: Int = novelEpisodeInfo.novelEpisodeNo,
        imageId: String = novelEpisodeInfo.linkWork?.image ?: "",
        titleType: String = "",
        recommendPositionTitleNo: Int = novelEpisodeInfo.novelId,
        recommendPositionTitle: String = novelEpisodeInfo.novelName
    ) {
        // An empty titleType falls back to the linked work type. A workType of 1 maps to 漫画, and
        // any other value, or no linked work at all, maps to 小说.
        val recommendType = titleType.ifEmpty {
            if (novelEpisodeInfo.linkWork?.workType == 1) {
                "漫画"
            } else {
                "小说"
            }
        }
        AnalyticsTracker.getInstance().trackEvent(
            "ClickRecommendLocation",
            "page_where" to pageWhere,
            "recommend_way" to recommendWay,
            "recommend_title_title" to recommendTitleTitle,
            "recommended_titleNo" to recommendedTitleNo,
            "episodeNo" to episodeNo,
            "image_id" to imageId,
            "title_type" to recommendType,
            "recommend_position_titleNo" to recommendPositionTitleNo,
            "recommend_position_title" to recommendPositionTitle
        )
    }


    /**
     * 小说阅读页点赞/取消点赞
     *
     * @param praiseOrNot 传参：点赞，取消
     */
    /** ThumbUpOrCancel */
    fun trackThumbUp(praiseOrNot: String) {
        AnalyticsTracker.getInstance().trackEvent(
            "ThumbUpOrCancel",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "thumbup_type" to praiseOrNot,
            "update_day" to novelEpisodeInfo.updateKey
        )
    }

    /**
     * 阅读结束
     *
     * @param novelFirstRead    该小说是否第一次阅读
     * @param episodeFirstRead  原创,首次阅读该话时,True否则False
     * @param episodePaid       原创,当前话需要付费阅读时True否则False
     */
    /** EndReadNovel */
    fun trackEndReadNovel(
        novelFirstRead: Boolean = isNovelFirstRead,
        episodeFirstRead: Boolean = isEpisodeFirstRead,
        episodePaid: Boolean = isPaidEpisode
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "EndReadNovel",
            "event_duration" to (System.currentTimeMillis() - episodeStartTime) / 1000,
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "novel_is_first_read" to novelFirstRead,
            "episode_is_first_read" to episodeFirstRead,
            "episode_is_paid" to episodePaid,
            "update_day" to novelEpisodeInfo.updateKey,
            "episode_is_latest_updated" to (novelEpisodeInfo.nextNovelEpisodeNo == 0),
            "episode_is_updated_today" to isEpisodeUpdatedToday()
        )
    }

    /**
     * 关注/取消
     *
     * @param cancelOrLike 关注或取消
     * @param bmType       关注位置
     */
    /** FollowUnfollowNovel */
    fun trackFollowUnfollowNovel(
        cancelOrLike: String = "关注",
        bmType: String = defaultBmType()
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "FollowUnfollowNovel",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "like_or_cancel_type" to cancelOrLike,
            "bm_type" to bmType,
            "update_day" to novelEpisodeInfo.updateKey,
            "page_where" to "novel-viewer"
        )
    }

    /**
     * 用户进入/退出小说阅读页
     *
     * @param forwardModule 跳转过来的模块
     * @param forwardPage   跳转过来的页面名称
     * @param goReaderWay   阅读方式
     */
    /** InOutNovelViewer */
    fun trackInOutNovelViewer(
        forwardModule: String,
        forwardPage: String,
        goReaderWay: String = "指定阅读单章节",
        bmType: String = defaultBmType(),
        goOrExitType:String = ""
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "InOutNovelViewer",
            "event_duration" to (System.currentTimeMillis() - viewerStartTime) / 1000,
            "forward_module" to forwardModule,
            "forward_page" to forwardPage,
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "go_reader_way" to goReaderWay,
            "go_or_exit_type" to goOrExitType,
            "bm_type" to bmType,
            "update_day" to novelEpisodeInfo.updateKey,
        )
    }

    /**
     * 用户在阅读页点击分享按钮
     *
     * @param buttonName 按钮名称
     */
    /** NovelClickShareButton */
    fun trackNovelClickShare(
        buttonName: String
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelClickShareButton",
            "button_name" to buttonName,
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "update_day" to novelEpisodeInfo.updateKey
        )
    }

    /**
     * 小说阅读场景，用户进入评论区或者点击进行评论
     *
     * @param commentObject 进入评论区或者点击创建评论
     */
    /** NovelComment */
    fun trackNovelComment(commentObject: String) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelComment",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "comment_object" to commentObject
        )
    }


    /**
     * 小说评论交互
     *
     * @param interType 交互类型
     */
    /** NovelCommentInteractive */
    fun trackNovelCommentInteractive(interType: String) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelCommentInteractive",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "interactive_type" to interType
        )
    }

    /**
     * 小说阅读页，阅读完成埋点，用于监测每话完成情况
     *
     * @param novelFirstRead    该小说是否第一次阅读
     * @param episodeFirstRead  原创,首次阅读该话时,True否则False
     * @param bmType            关注位置
     */
    /** NovelEpisodeReadComplete */
    fun trackNovelEpisodeReadComplete(
        novelFirstRead: Boolean = isNovelFirstRead,
        episodeFirstRead: Boolean = isEpisodeFirstRead,
        bmType: String = defaultBmType()
    ) {
        // This flag only stops repeat reports while it stays true. It is never set to true inside
        // this object, so the caller must call setReadCompleteReported(true) after reporting, and
        // resetFlags() clears it again for the next episode.
        if (isReadCompleteReported) return  // 已上报则不再上报

        AnalyticsTracker.getInstance().trackEvent(
            "NovelEpisodeReadComplete",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "novel_is_first_read" to novelFirstRead,
            "episode_is_first_read" to episodeFirstRead,
            "bm_type" to bmType,
            "update_day" to novelEpisodeInfo.updateKey,
            "episode_is_latest_updated" to (novelEpisodeInfo.nextNovelEpisodeNo == 0),
            "episode_is_updated_today" to isEpisodeUpdatedToday()
        )
    }

    /**
     * 小说章节切换
     *
     * @param changeMode        章节切换方式
     * @param isReadComplete    当前话是否阅读完成
     * @param changeDirection   切换方向
     */
    /** NovelReadChangeEpisode */
    fun trackNovelReadChangeEpisode(
        changeMode: String = "点击工具栏按钮",
        isReadComplete: Boolean = false,
        changeDirection: String = "其他"
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelReadChangeEpisode",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "change_mode" to changeMode,
            "is_read_complete" to isReadComplete,
            "change_episode_direction" to changeDirection,
            "update_day" to novelEpisodeInfo.updateKey
        )
    }

    /**
     * 阅读模式切换
     *
     * @param switchTo 切换后的阅读模式
     */
    /** NovelReadChangeMode */
    fun trackNovelReadChangeMode(switchTo: String) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelReadChangeMode",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "switch_to" to switchTo,
            "update_day" to novelEpisodeInfo.updateKey
        )
    }

    /**
     * 阅读页PPL点击
     *
     * @param pplType       ppl入口
     * @param contentType   推广内容
     */
    /** NovelReadClickPPL */
    fun trackNovelReadClickPpl(pplType: String, contentType: String) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelReadClickPPL",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "ppl_type" to pplType,
            "content_type" to contentType,
            "update_day" to novelEpisodeInfo.updateKey
        )
    }

    /**
     * 小说阅读工具栏设置
     *
     * @param light 亮度设置；<是，否>
     * @param bgColor 背景色设置；<是，否>
     * @param fontType 字体类型设置；<是，否>
     * @param fontSize 字体大小设置；<是，否>
     * @param rowSpacing 行间距设置；<是，否>
     * @param readProgress 阅读进度；<是，否>
     */
    /** NovelReadToolSet */
    fun trackNovelReadToolSet(
        light: Boolean = NovelReadSettings.settings.light(),
        bgColor: Boolean = NovelReadSettings.settings.bgColor(),
        fontType: Boolean = NovelReadSettings.settings.fontType(),
        fontSize: Boolean = NovelReadSettings.settings.fontSize(),
        rowSpacing: Boolean = NovelReadSettings.settings.rowSpacing(),
        readProgress: Boolean = false
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "NovelReadToolSet",
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "is_setting_light" to light,
            "is_setting_bgcolor" to bgColor,
            "is_setting_font_type" to fontType,
            "is_setting_font_size" to fontSize,
            "is_setting_row_spacing" to rowSpacing,
            "is_setting_read_progress" to readProgress,
            "update_day" to novelEpisodeInfo.updateKey
        )
        // This runs only after the event has been sent, so the preference is updated on every call
        // of this method.
        AppPreferences.onNovelReadToolSetTracked()
    }


    /**
     * 用户在阅读页分享浮层点击分享按钮
     *
     * @param snsType       分享类型
     * @param h5EventName   H5event_name
     */
    fun trackNovelStartShare(snsType: SnsType, h5EventName: String = "") {
        // COPY and MORE have no share channel and report an empty one. Any other SnsType reports
        // empty values for both the button name and the channel, but the event is still sent.
        val (buttonName, shareChannel) = when (snsType) {
            SnsType.QQ_INSTANCE -> "小说阅读页_分享浮层_分享到QQ按钮" to "QQ"
            SnsType.QQ_ZONE -> "小说阅读页_分享浮层_分享到QQ空间按钮" to "QQ空间"
            SnsType.WECHAT -> "小说阅读页_分享浮层_分享到微信按钮" to "微信"
            SnsType.MOMENT -> "小说阅读页_分享浮层_分享到微信朋友圈按钮" to "朋友圈"
            SnsType.WEIBO -> "小说阅读页_分享浮层_分享到微博按钮" to "微博"
            SnsType.COPY -> "小说阅读页_分享浮层_复制链接按钮" to ""
            SnsType.MORE -> "小说阅读页_分享浮层_更多分享按钮" to ""
            else -> "" to ""
        }
        AnalyticsTracker.getInstance().trackEvent(
            "NovelStartShare",
            "button_name" to buttonName,
            "share_channel" to shareChannel,
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "update_day" to novelEpisodeInfo.updateKey,
            "H5event_name" to h5EventName
        )
    }

    /**
     * 小说阅读
     *
     * @param forwardModule     跳转过来的模块
     * @param forwardPage       跳转过来页面名称
     * @param goReaderWay       小说阅读方式
     * @param episodePaid       用户阅读的章节是否是付费章节。当前话需要付费阅读时 True 否则 False
     * @param novelFirstRead    该小说是否第一次阅读。首次阅读时 True 否则 False
     * @param episodeFirstRead  该章节是否第一次阅读。首次阅读时 True 否则 False
     * @param bmType            关注位置
     */
    /** ReadNovelEpisode */
    fun trackReadNovelEpisode(
        forwardModule: String,
        forwardPage: String,
        goReaderWay: String = "指定阅读单章节",
        episodePaid: Boolean = isPaidEpisode,
        novelFirstRead: Boolean = isNovelFirstRead,
        episodeFirstRead: Boolean = isEpisodeFirstRead,
        bmType: String = defaultBmType()
    ) {
        AnalyticsTracker.getInstance().trackEvent(
            "ReadNovelEpisode",
            "forward_module" to forwardModule,
            "forward_page" to forwardPage,
            "novel_title" to novelEpisodeInfo.novelName,
            "novel_titleNo" to novelEpisodeInfo.novelId,
            "genre" to novelEpisodeInfo.representGenre,
            "serial_status" to novelEpisodeInfo.serializeStatus,
            "episode_name" to novelEpisodeInfo.novelEpisodeName,
            "episodeNo" to novelEpisodeInfo.novelEpisodeNo,
            "go_reader_way" to goReaderWay,
            "novel_is_first_read" to novelFirstRead,
            "episode_is_first_read" to episodeFirstRead,
            "episode_is_paid" to episodePaid,
            "bm_type" to bmType,
            "update_day" to novelEpisodeInfo.updateKey,
            "episode_is_latest_updated" to (novelEpisodeInfo.nextNovelEpisodeNo == 0),
            "episode_is_updated_today" to isEpisodeUpdatedToday()
        )
    }
}

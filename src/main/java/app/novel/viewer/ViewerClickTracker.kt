package app.novel.viewer

import com.naver.linewebtoon.sns.SnsType
import analytics.AnalyticsTracker

object ViewerClickTracker {

    /**
     * Each share channel maps to one fixed event; any SnsType not listed falls through to the QQ
     * event, so a new channel is counted as a QQ share until it gets its own branch.
     */
    fun trackShareClick(snsType: SnsType) {
        when (snsType) {
            SnsType.COPY -> { // 复制链接按钮
                trackShareCopyLink()
            }
            SnsType.MORE -> { // 更多分享按钮
                trackShareMore()
            }
            SnsType.QQ_INSTANCE -> { // 分享到QQ按钮
                trackShareQq()
            }
            SnsType.QQ_ZONE -> { // 分享到QQ空间按钮
                trackShareQqZone()
            }
            SnsType.WECHAT -> { // 分享到微信按钮
                trackShareWechat()
            }
            SnsType.MOMENT -> { // 分享到微信朋友圈按钮
                trackShareWechatMoment()
            }
            SnsType.WEIBO -> { // 分享到微博按钮
                trackShareWeibo()
            }
            else -> {
                trackShareQq()
            }
        }
    }

    /**
     * 复制链接按钮
     */
    private fun trackShareCopyLink() {
        // Copy link and the more-share button live in the same share popup, so their ids share the
        // novel-viewer_share-popup prefix.
        report("小说阅读页_分享浮层_复制链接按钮", "novel-viewer_share-popup_copy-link-btn")
    }

    /**
     * 更多分享按钮
     */
    private fun trackShareMore() {
        report("小说阅读页_分享浮层_更多分享按钮", "novel-viewer_share-popup_more-share-btn")
    }

    /**
     * 分享到QQ按钮
     */
    private fun trackShareQq() {
        report("小说阅读页_分享浮层_分享到QQ按钮", "novel-viewer_share-popup_share-qq-btn")
    }

    /**
     * 分享到QQ空间按钮
     */
    private fun trackShareQqZone() {
        // The id says qq-space while the method says QqZone; the id string is what gets reported.
        report("小说阅读页_分享浮层_分享到QQ空间按钮", "novel-viewer_share-popup_share-qq-space-btn")
    }

    /**
     * 分享到微信按钮
     */
    private fun trackShareWechat() {
        report("小说阅读页_分享浮层_分享到微信按钮", "novel-viewer_share-popup_share-wechat-btn")
    }

    /**
     * 分享到微信朋友圈按钮
     */
    private fun trackShareWechatMoment() {
        // The moment channel is reported with a wechat-timeline id.
        report("小说阅读页_分享浮层_分享到微信朋友圈按钮", "novel-viewer_share-popup_share-wechat-timeline-btn")
    }

    /**
     * 分享到微博按钮
     */
    private fun trackShareWeibo() {
        report("小说阅读页_分享浮层_分享到微博按钮", "novel-viewer_share-popup_share-weibo-btn")
    }

    /**
     * Every event funnels through here as a label plus id pair; the id strings are what the
     * analytics side keys on, so renaming one splits its history into two events.
     */
    private fun report(label: String, id: String) {
        AnalyticsTracker.getInstance().sendEvent(label, id)
    }

    /**
     * 上一话按钮
     */
    fun trackPreviousEpisode() {
        // The id uses last-episode for the previous-episode button; keep it as is so counts stay
        // continuous.
        report("小说阅读页_上一话按钮", "novel-viewer_last-episode-btn")
    }

    /**
     * 关注按钮
     */
    fun trackLike() {
        // The like id is used for the follow button, and trackBottomLike reports the bottom follow
        // button under a separate id.
        report("小说阅读页_关注按钮", "novel-viewer_like-btn")
    }

    /**
     * 日间模式按钮
     */
    fun trackDayMode() {
        report("小说阅读页_日间模式按钮", "novel-viewer_day-mode-btn")
    }

    /**
     * 夜间模式按钮
     */
    fun trackNightMode() {
        report("小说阅读页_夜间模式按钮", "novel-viewer_night-mode-btn")
    }

    /**
     * 翻页方式按钮
     */
    fun trackPageTurnMode() {
        // Page turn mode is reported under a move-content-methods id.
        report("小说阅读页_翻页方式按钮", "novel-viewer_move-content-methods-btn")
    }

    /**
     * 下一话按钮
     */
    fun trackNextEpisode() {
        report("小说阅读页_下一话按钮", "novel-viewer_next-episode-btn")
    }

    /**
     * 进度条调节
     */
    fun trackProgressBar() {
        report("小说阅读页_进度条调节", "novel-viewer_progress-bar-btn")
    }

    /**
     * 设置按钮
     */
    fun trackSettings() {
        report("小说阅读页_设置按钮", "novel-viewer_setting-btn")
    }

    /**
     * 设置浮层-背景色切换
     */
    fun trackSettingsBgColor() {
        report("小说阅读页_设置浮层_背景色切换", "novel-viewer_setting-popup_bgcolor-btn")
    }

    /**
     * 设置浮层-屏幕亮度调节
     */
    fun trackSettingsBrightness() {
        report("小说阅读页_设置浮层_屏幕亮度调节", "novel-viewer_setting-popup_viewer-brightness-btn")
    }

    /**
     * 设置浮层-字体切换
     */
    fun trackSettingsFont() {
        report("小说阅读页_设置浮层_字体切换", "novel-viewer_setting-popup_font-btn")
    }

    /**
     * 设置浮层-字号切换
     */
    fun trackSettingsFontSize() {
        report("小说阅读页_设置浮层_字号切换", "novel-viewer_setting-popup_font-size-btn")
    }

    /**
     * 设置浮层-行距切换
     */
    fun trackSettingsLineSpacing() {
        report("小说阅读页_设置浮层_行距切换", "novel-viewer_setting-popup_line-spacing-btn")
    }

    /**
     * 页头分享按钮
     */
    fun trackTopShare() {
        report("小说阅读页_页头分享按钮", "novel-viewer_top-share-btn")
    }

    /**
     * 赞按钮
     */
    fun trackCommentAppreciate() {
        // This is the comment list page appreciate button, which is distinct from trackAppreciate,
        // the viewer page one.
        report("小说评论列表页_赞按钮", "novel-comment-list-page_appreciate-btn")
    }

    /**
     * 评论输入框
     */
    fun trackCommentInput() {
        report("小说评论列表页_评论输入框", "novel-comment-list-page_comment-input")
    }

    /**
     * 回复发送按钮
     */
    fun trackReplySend() {
        report("小说评论列表页_回复发送按钮", "novel-comment-list-page_reply-send-btn")
    }

    /**
     * 评论发送按钮
     */
    fun trackCommentSend() {
        report("小说评论列表页_评论发送按钮", "novel-comment-list-page_comment-send-btn")
    }

    /**
     * 按热度按钮
     */
    fun trackHotSort() {
        report("小说评论列表页_按热度按钮", "novel-comment-list-page_by-hot-btn")
    }

    /**
     * 上一页评论按钮
     */
    fun trackLastPageComments() {
        // The comment list page has paired previous and next page events; both use the
        // novel-comment-list-page prefix.
        report("小说评论列表页_上一页评论按钮", "novel-comment-list-page_last-page-comment-btn")
    }

    /**
     * 下一页评论按钮
     */
    fun trackNextPageComments() {
        report("小说评论列表页_下一页评论按钮", "novel-comment-list-page_next-page-comment-btn")
    }

    /**
     * 回复按钮
     */
    fun trackReply() {
        report("小说评论列表页_回复按钮", "novel-comment-list-page_reply-btn")
    }

    /**
     * 回复输入框
     */
    fun trackReplyInput() {
        report("小说评论列表页_回复输入框", "novel-comment-list-page_reply-input")
    }

    /**
     * 回复点赞按钮
     */
    fun trackReplyThumbUp() {
        report("小说评论列表页_回复点赞按钮", "novel-comment-list-page_reply-thumbup-btn")
    }

    /**
     * 回复举报按钮
     */
    fun trackReplyReport() {
        report("小说评论列表页_回复举报按钮", "novel-comment-list-page_reply-report-btn")
    }

    /**
     * 按时间按钮
     */
    fun trackTimeSort() {
        report("小说评论列表页_按时间按钮", "novel-comment-list-page_by-time-btn")
    }
    
    /**
     * 赞按钮
     */
    fun trackAppreciate() {
        // This viewer page appreciate is separate from trackBottomAppreciate and from the comment
        // list page appreciate.
        report("小说阅读页_赞按钮", "novel-viewer_appreciate-btn")
    }
    
    /**
     * 底部点赞按钮
     */
    fun trackBottomAppreciate() {
        report("小说阅读页_底部点赞按钮", "novel-viewer_viewer-bottom-appreciate-btn")
    }
    
    /**
     * 人气热评区域
     */
    fun trackTopCommentsArea() {
        // The area click is reported with a btn suffix like the buttons.
        report("小说阅读页_人气热评区域", "novel-viewer_top-comments-area-btn")
    }
    
    /**
     * 底部关注按钮
     */
    fun trackBottomLike() {
        report("小说阅读页_底部关注按钮", "novel-viewer_viewer-bottom-like-btn")
    }
    
    /**
     * 底部下一话
     */
    fun trackBottomNextEpisode() {
        report("小说阅读页_底部下一话按钮", "novel-viewer_viewer-bottom-next-episode-btn")
    }
    
    /**
     * 人气热评举报
     */
    fun trackTopCommentsReport() {
        report("小说阅读页_人气热评举报", "novel-viewer_top-comments-report-btn")
    }
    
    /**
     * 底部分享按钮
     */
    fun trackBottomShare() {
        report("小说阅读页_底部分享按钮", "novel-viewer_viewer-bottom-share-btn")
    }
    
    /**
     * 人气热评点赞
     */
    fun trackTopCommentsThumbUp() {
        report("小说阅读页_人气热评点赞", "novel-viewer_top-comments-thumbup-btn")
    }
    
    /**
     * 评论按钮
     */
    fun trackComment() {
        report("小说阅读页_评论按钮", "novel-viewer_comment-btn")
    }
    
    /**
     * 目录列表按钮
     */
    fun trackEpisodeList() {
        report("小说阅读页_目录列表按钮", "novel-viewer_eplist-btn")
    }
    
    /**
     * 目录列表项按钮
     */
    fun trackEpisodeListItem() {
        report("小说阅读页_目录列表项按钮", "novel-viewer_eplist-episode-btn")
    }
    
    /**
     * 正序倒序按钮
     */
    fun trackEpisodeOrder() {
        report("小说阅读页_正序倒序按钮", "novel-viewer_eplist-order-btn")
    }

}

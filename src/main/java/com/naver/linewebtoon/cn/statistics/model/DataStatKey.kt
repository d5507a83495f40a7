package com.naver.linewebtoon.cn.statistics.model

//统计键值
class DataStatKey{
      /**
       * Values are read directly as statistics labels, so renaming any string changes the reported
       * data rather than only the code.
       */
      companion object{
            //漫画
            val WEBTOON = "漫画"
            //章节
            val EPISODE = "章节"
            //评论
            val COMMENT = "评论"
            //赞
            val GOOD = "赞"
            //取消赞
            val GOOD_CANCEL = "取消赞"
            //关注
            val LIKE = "关注"
            //取消关注
            val LIKE_CANCEL = "取消关注"
            //举报
            val REPORT = "举报"
            /**
             * The field name is spelled SUBSRCIBE, and callers must use that spelling.
             */
            val SUBSRCIBE = "收藏弹窗"
            val PUSH_GUIDE = "推送引导弹窗"
            /**
             * These three are var, not val, so any caller can reassign them and every later event
             * will use the new label.
             */
            var PURCHASE_DIALOG = "购买章节弹窗"
            var APK_UPDATE_DIALOG = "版本更新弹窗"
            var FAVORITE_UPDATE_DIALOG = "关注更新提示弹窗"
            // 搜索行为标签分类
            val SEARCH_CUSTOM = "自定义关键字搜索" //用户自己输入的词语进行搜索
            /**
             * Searches are tagged SEARCH_CUSTOM for typed keywords and SEARCH_HOT for a tapped
             * trending term.
             */
            val SEARCH_HOT = "热搜词搜索" //点击热搜词

            //登录方式
            //手机密码
            val LOGIN_PHONE_PASSWORD = "手机密码"
            //手机验证码
            val LOGIN_PHONE_VERIFICATION = "手机验证码"
            //邮箱
            val LOGIN_EMAIL = "邮箱"
            //微信
            val LOGIN_WECHAT = "微信"
            //微博
            val LOGIN_WEIBO = "微博"
            //QQ
            val LOGIN_QQ = "QQ"
            //一键登录
            val LOGIN_ONE_KEY = "手机号一键登录"

            //分享一点作品(漫画详情页)
            val EPISODE_PAGE_SHARE_BTN = "漫画详情页_分享按钮"
            //分享二点进入阅读(漫画阅读页)
            val VIEWER_PAGE_SHARE_BTN = "漫画阅读页_浮层菜单分享按钮"
            //分享三点(专题详情页)
            val TOPIC_DETAIL_PAGE_SHARE_BTN = "主题详情页_分享按钮"
            //小说分享按钮点击
            val NOVEL_SHARE_BTN = "小说详情页_分享按钮"
	    /**
	     * Share labels follow the pattern page_button, and this one keeps that pattern for web
	     * pages.
	     */
	    val WEBVIEW_SHARE_BTN = "web页_分享按钮"
            //提前看页分享按钮
            val LOOK_AHEAD_PAGE_SHARE_BTN = "提前看页_分享按钮"

            //最新话作品推荐
            val NEWRECOMMEND = "最新话作品推荐"
            //点击弹出预览
            val PREPOPWINDOW = "点击弹出预览"
            //活动弹窗
            val CAMPAIGNDIALOG = "活动弹窗"
      }
}

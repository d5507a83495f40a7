package com.naver.linewebtoon.common.tracking.ga;

/**
 * Google Analyst Event<br>
 * category/action
 */
public enum GaCustomEvent {

    /**
     * Each constant pairs a category with an action. Case is kept as written, so
     * "viewer"/"Login"/"Search" differ in style and must not be normalised without changing
     * reported data.
     */
    BANNER_DISPLAY("banner", "display"), // Banner 展示
    BANNER_CLICK("banner", "click"), // Banner 点击
    VIEWER_READ("viewer", "read"), // 阅读
    VIEWER_READ_COMPLETE("viewer", "read_complete"), // 阅读完结
    VIEWER_FAVORITE_POPUP_SHOW("viewer", "FAVORITE_POPUP_SHOW"), // 收藏弹窗展示
    VIEWER_FAVORITE_POPUP_ADD("viewer", "FAVORITE_POPUP_ADD"), // 收藏弹窗点击
	LAUNCH_DEFERRED_DEEP_LINK("launch","deferred_deeplink"), // 延迟深层链接 
	NOTIFICATION_DISPLAY("notification","display"), // 推送显示
	NOTIFICATION_LAUNCH("notification","launch"), // 推送点击
	LOGIN_SKIP_DISPLAY("Login","Display"), // 登录跳过页面
	LOGIN_SKIP_CLICK("Login","Click"), // 登录跳过页面点击
	VIEWER_SHARE("viewer","share"), // 观看分享
	VIEWER_SUBSCRIBE("viewer","subscribe"), // 订阅
	SEARCH_RESULT("Search","SearchContent"), // 搜索结果
	SEARCH_CANCEL("Search", "Cancel"), //取消
	SEARCH_CLEAR("Search", "ClearInput"); //清空输入

    private final String category;
    private final String action;

    private GaCustomEvent(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public String getCategory() {
        return category;
    }

}

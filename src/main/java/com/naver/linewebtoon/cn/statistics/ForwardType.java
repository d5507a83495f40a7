package com.naver.linewebtoon.cn.statistics;

/**
 * Where a screen was opened from, for the statistics the viewer and the lists report: the page
 * (first word of the name) and the module on it. Callers may replace the module of a constant
 * before passing it on (task and genre entries).
 */
public enum ForwardType {
    CLICK_PREVIEW_POPWINDOW("click", "click_preview_popwindow"),
    DISCOVER_ACTIVITY("discover", "discover_activity"),
    DISCOVER_BANNER("discover", "discover_banner"),
    DISCOVER_BANNER_AD("discover", "discover_banner_ad"),
    DISCOVER_FOLLOW_UP("discover", "discover_follow_up"),
    DISCOVER_GENRE("discover", "discover_genre"),
    DISCOVER_GUESS_LIKE("discover", "discover_guess_like"),
    DISCOVER_NEWTITLE("discover", "discover_newtitle"),
    DISCOVER_OPERATION("discover", "discover_operation"),
    DISCOVER_RANK("discover", "discover_rank"),
    DISCOVER_READ_AHEAD("discover", "discover_read_ahead"),
    DISCOVER_RECOMMEND("discover", "discover_recommend"),
    DISCOVER_RECOMMEND_FOR_YOU("discover", "discover_recommend_for_you"),
    FIND_DYNAMIC("find", "find_dynamic"),
    LASTED_RECOMMEND_POPWINDOW("lasted", "lasted_recommend_popwindow"),
    MY_COMMENT("my", "my_comment"),
    MY_LIKE("my", "my_like"),
    MY_RECENT_GUESS_LIKE("my", "my_recent_guess_like"),
    MY_SUBSCRIBE_GUESS_LIKE("my", "my_subscribe_guess_like"),
    ORTHER("orther", "orther"),
    PROMOTION_TEMPLATE("promotion", "promotion_template"),
    PROMOTION_TEMPLATE_MAIN_POPUP("promotion", "promotion_template_main_popup"),
    PROMOTION_TEMPLATE_VIEWER_POPUP("promotion", "promotion_template_viewer_popup"),
    PUSH("push", "push"),
    RANK("rank", "rank"),
    RECENT_RECOMMEND("recent", "recent_recommend"),
    RECENT_VIEW("recent", "recent_view"),
    SEARCH_KEY_WORD("search", "search_key_word"),
    SEARCH_RESULT("search", "search_result"),
    TASK_ITEM("task", "task_item"),
    TASK_SIGN_IN("task", "task_sign_in"),
    TEMP_SAVE("temp", "temp_save"),
    TITLE_DETAIL("title", "title_detail"),
    TODAY_GUESS_LIKE("today", "today_guess_like"),
    UPDATE_ATTENTION("update", "update_attention"),
    UPDATE_ATTENTION_ITEM("update", "update_attention_item"),
    UPDATE_CURRENT_BANNER("update", "update_current_banner"),
    UPDATE_CURRENT_ITEM("update", "update_current_item"),
    UPDATE_HOT("update", "update_hot"),
    UPDATE_HOT_BANNER_AD("update", "update_hot_banner_ad"),
    UPDATE_HOT_ITEM("update", "update_hot_item"),
    UPDATE_PAGE_ACTIVITY("update", "update_page_activity"),
    UPDATE_PAGE_TODAY("update", "update_page_today"),
    VIEWER("viewer", "viewer"),
    VIEWER_BOTTOM_NO_END("viewer", "viewer_bottom_no_end"),
    VIEWER_PREVIEW("viewer", "viewer_preview");

    private final String forwardPage;
    private String getForwardModule;

    ForwardType(String forwardPage, String getForwardModule) {
        this.forwardPage = forwardPage;
        this.getForwardModule = getForwardModule;
    }

    public String getForwardPage() {
        return forwardPage;
    }

    public String getGetForwardModule() {
        return getForwardModule;
    }

    public void setGetForwardModule(String getForwardModule) {
        this.getForwardModule = getForwardModule;
    }
}

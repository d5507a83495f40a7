package com.naver.linewebtoon.common.tracking.ga;

/**
 * Custom dimension<br>
 * 
 * 自定义维度
 */
public enum CustomDimension {

    /** 作品Type */
    TITLE_TYPE(1),
    /** 作品NO */
    TITLE_NO(2),
    /** 作品话NO */
    EPISODE_NO(3),
    /** 当前语言 */
    CONTENT_LANG(4),
    /** 位置 */
    POSITION(5),
    /** VIEWER_TYPE */
    VIEWER_TYPE(6),
    /** 用于统计数量 */
    COUNT(7),
    /** 游客/用户 */
    USER_TYPE(8),
    /** 当前页url */
    URL(9),
    /** 推送类型 */
    PUSH_TYPE(10),
    /** LINE安装 */
    LINE_INSTALL(11),
    /** 媒介 */
    MEDIUM(12),
    /** 前一个页面 */
    PREVIOUS_SCREEN(13),
    /** 作品名 */
    TITLE_NAME(14),
    /** 作品类型 */
    GENRE(15),
    /** SNS分享类型 */
    SNS_TYPE(16),
    /** 更新星期 */
    UPDATE_WEEKDAY(17),
    /** 搜索弹出页Tab */
    SEARCH_TAB(18),
    /** 作家名 */
    AUTHOR(19),
    /** 专辑NO */
    COLLECTION_NO(20);

    /**
     * The fixed slot number sent with the value, from 1 to 20; the declaration order is not used.
     */
    public int getIndex() {
        return index;
    }

    private CustomDimension(int index) {
        this.index = index;
    }

    private final int index;
}

package com.naver.linewebtoon.vip

/**
 * Tells the rows of the VIP benefit list where they are shown: the VIP tab names its rows with its
 * page name (DataMessage.arg1); any other page (the VIP home screen) is a full screen whose top
 * rows leave room for the status bar and the title.
 */
object VipStatusChecker {

    const val VIP_TAB_PAGE = "maintab_会员首页"

    fun isVip(page: String): Boolean = page == VIP_TAB_PAGE
}

/*
 * isVip is true only for the exact page name VIP_TAB_PAGE, which VipTabFragment puts into its
 * adapter's DataMessage; any other string, the empty one included, gives false.
 */
package com.naver.linewebtoon.vip

/**
 * Tells the rows of the VIP benefit list where they are shown: the VIP tab and the VIP home screen
 * name their rows with the tab's page name (DataMessage.arg1), so that the header wires 交易明细;
 * any other page is a full screen whose top rows leave room for the status bar and the title.
 */
object VipStatusChecker {

    const val VIP_TAB_PAGE = "maintab_会员首页"

    fun isVip(page: String): Boolean = page == VIP_TAB_PAGE
}

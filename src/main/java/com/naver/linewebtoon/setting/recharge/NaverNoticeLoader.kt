package com.naver.linewebtoon.setting.recharge

/**
 * Marks a listener of the recharge flow (see talvono.other.RechargeListener for its callbacks).
 */
interface NaverNoticeLoader

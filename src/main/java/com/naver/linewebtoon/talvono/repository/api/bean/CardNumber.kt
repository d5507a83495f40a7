package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * 查询卡数量实体类
 */
data class CardNumber(
    // 卡权益数量
    val number: Int = 0,
) : Serializable

package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * 查询卡权益消费记录实体类
 */
data class CardConsumeBean(
    // 券码
    val code: String = "",

    // 券名称
    val name: String = "",

    // 漫画标题
    val titleName: String = "",

    // 章节标题
    val episodeName: String = "",

    // 使用时间
    val usedTime: String = "",

    // 过期时间
    val endTime: String = "",

    // 券状态
    val status: Int = 0,
) : Serializable

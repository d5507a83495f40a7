package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * 卡信息实体类
 */
data class CardInfoBean(
    // 模块
    val module: String = "",

    // 免费阅读券数量
    val couponCount: Int = 0,

    // 范围
    val scope: String = "",

    // 卡名称
    val name: String = "",

    // 过期时间
    val endTime: String = "",

    // 标签
    val label: String = "",

    // 是否跳转漫画页
    val jump: Boolean = false,

    // 重定向漫画id
    val projectId: Int = 0,

    // 是否展示标签
    val showTag: Boolean = false,

    // 文案
    val unlockTimeLabel: String = "",
) : Serializable

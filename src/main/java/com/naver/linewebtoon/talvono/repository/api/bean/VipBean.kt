package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a response missing any of them still builds; callers must
 * null-check each list and the vip info.
 */
data class VipBean(
    val vip: VipInfo? = null,
    val moduleList: List<ModuleBean>? = null,
    val activityModuleList: List<ActivityModuleBean>? = null
) : Serializable

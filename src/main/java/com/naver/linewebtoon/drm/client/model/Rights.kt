package com.naver.linewebtoon.drm.client.model

/**
 * Holds one RightsType. Data class equality lets duplicate entries compare equal.
 */
data class Rights(
    val rightsType: RightsType,
)

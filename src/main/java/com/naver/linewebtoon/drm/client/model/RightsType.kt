package com.naver.linewebtoon.drm.client.model

/**
 * Only VIEW exists, so hasReadPermission matches any rights entry.
 */
enum class RightsType {
    VIEW,
}

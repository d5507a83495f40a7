package com.naver.linewebtoon.home.model.bean

/**
 * Only the activity id is carried, and a missing field deserializes to zero.
 */
data class OperationsActivity(
        val activityId: Int = 0,
)

package com.naver.linewebtoon.drm.client.service

/**
 * Identifies the device and its operating system.
 */
data class DeviceEnvironment(
    val deviceId: String,
    val os: String
)

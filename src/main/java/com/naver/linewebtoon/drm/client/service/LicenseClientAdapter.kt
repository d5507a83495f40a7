package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.dto.LicenseResponse

/**
 * Remote license operations; issuing needs both title and episode numbers.
 */
interface LicenseClientAdapter {
    suspend fun isValid(deviceId: String, licenseId: String, contentsId: String): Boolean

    suspend fun issueLicense(deviceId: String, contentsId: String, titleNo: Int, episodeNo: Int): LicenseResponse

    suspend fun revoke(deviceId: String, contentsId: String)
}

package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.model.License

/**
 * License operations where validity and lookup are keyed by content id.
 */
interface LicenseService {
    suspend fun isValid(deviceId: String, contentsId: String): Boolean
    /**
     * Local lookup only, so it is not suspending.
     */
    fun findLicenseOrNull(contentsId: String): License?
    suspend fun issueAndSaveLicense(deviceId: String, contentsId: String, titleNo: Int, episodeNo: Int): License
    suspend fun revokeLicense(deviceId: String, contentsId: String)
}

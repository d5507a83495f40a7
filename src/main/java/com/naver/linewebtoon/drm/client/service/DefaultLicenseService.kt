package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.dto.LicenseResponse
import com.naver.linewebtoon.drm.client.model.License
import com.naver.linewebtoon.drm.client.storage.InMemoryLicenseStorage
import com.naver.linewebtoon.drm.client.storage.LicenseStorage

class DefaultLicenseService(
    private val licenseClientAdapter: LicenseClientAdapter = DefaultLicenseClientAdapter(),
    private val licenseStorage: LicenseStorage = InMemoryLicenseStorage()
) : LicenseService {
    override suspend fun isValid(deviceId: String, contentsId: String): Boolean {
        // Without a locally stored license for the content, no remote check is made and the answer
        // is false.
        val license = licenseStorage.findByContentsId(contentsId) ?: return false
        return licenseClientAdapter.isValid(deviceId, license.licenseId, contentsId)
    }

    override suspend fun issueAndSaveLicense(deviceId: String, contentsId: String, titleNo: Int, episodeNo: Int): License {
        val licenseResponse = licenseClientAdapter.issueLicense(deviceId, contentsId, titleNo, episodeNo)
        // The issued license is persisted through storage, and the returned value is whatever
        // storage gives back.
        return licenseStorage.save(LicenseResponse.toLicense(licenseResponse))
    }

    override suspend fun revokeLicense(deviceId: String, contentsId: String) {
        // Remote revocation runs first; if it throws, the local license is kept.
        doRevoke(deviceId, contentsId)
        // A missing local license is not an error; revocation still succeeds.
        licenseStorage.findByContentsId(contentsId)?.let {
            licenseStorage.remove(it)
        }
    }

    private suspend fun doRevoke(deviceId: String, contentsId: String) {
        licenseClientAdapter.revoke(deviceId, contentsId)
    }

    override fun findLicenseOrNull(contentsId: String): License? {
        return licenseStorage.findByContentsId(contentsId)
    }
}

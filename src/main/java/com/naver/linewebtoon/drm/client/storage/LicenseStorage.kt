package com.naver.linewebtoon.drm.client.storage

import com.naver.linewebtoon.drm.client.model.License

/**
 * Licenses are keyed by licenseId; several licenses may share one contentsId.
 */
interface LicenseStorage {
    fun findAll(): List<License>
    fun findByContentsId(contentsId: String): License?
    fun save(license: License): License
    fun findByIdOrNull(licenseId: String): License?
    fun remove(license: License)
}

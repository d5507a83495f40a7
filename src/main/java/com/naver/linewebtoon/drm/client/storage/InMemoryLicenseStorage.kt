package com.naver.linewebtoon.drm.client.storage

import com.naver.linewebtoon.drm.client.model.License
import com.naver.linewebtoon.drm.client.utils.CertificateClientProperties
import com.naver.linewebtoon.drm.client.utils.PropertiesLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * Contents live only in this process and are lost on restart; the injected properties are not read
 * here.
 */
class InMemoryLicenseStorage(
    val certificateClientProperties: CertificateClientProperties = PropertiesLoader.drmProperties,
) : LicenseStorage {

    private val licenseMap = ConcurrentHashMap<String, License>()

    override fun findAll(): List<License> = licenseMap.values.toList()

    /**
     * Scans newest-first by map iteration order, which ConcurrentHashMap does not tie to insertion
     * order, so with several matches any one may be returned.
     */
    override fun findByContentsId(contentsId: String): License? {
        val values = licenseMap.values.toList().reversed()
        values.forEach {
            if(it.contentsId == contentsId) {
                return it
            }
        }

        return null
    }

    /**
     * The check and the put are separate steps, so two concurrent saves of one id can both pass
     * the check.
     */
    override fun save(license: License): License {
        if (licenseMap.containsKey(license.licenseId)) {
            throw RuntimeException("duplicated error")
        }
        licenseMap[license.licenseId] = license
        return license
    }

    override fun findByIdOrNull(licenseId: String): License? = licenseMap[licenseId]
    override fun remove(license: License) {
        licenseMap.remove(license.licenseId)
    }
}

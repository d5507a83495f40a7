package com.naver.linewebtoon.drm.client.dto

import com.naver.linewebtoon.drm.client.model.ContentKey
import com.naver.linewebtoon.drm.client.model.License
import com.naver.linewebtoon.drm.client.model.Rights
import com.naver.linewebtoon.drm.client.model.RightsType
import java.io.Serializable

/**
 * Wire form of a DRM license. Defaults apply only when the caller omits a field. Key material and
 * dates pass through to License unchanged, with no parsing or expiry check here.
 */
data class LicenseResponse(
    val version: String = "1.0",
    val licenseId: String,
    val licenseType: String = "NON_PERSISTENT",
    val deviceId: String,
    val contentsId: String,
    val contentKey: ContentKeyResponse,
    val rights: List<RightsResponse>,
    val extraData: Map<String, Any> = emptyMap(),
    val expireDate: String,
    val createdAt: String,
) : Serializable {
    companion object {
        /**
         * Each rightsType string must match a RightsType constant name exactly, case included; an
         * unknown value makes valueOf throw IllegalArgumentException and no License is built. An
         * empty rights list gives a License with no rights.
         */
        fun toLicense(licenseResponse: LicenseResponse): License =
            License(
                version = licenseResponse.version,
                licenseId = licenseResponse.licenseId,
                licenseType = licenseResponse.licenseType,
                deviceId = licenseResponse.deviceId,
                contentsId = licenseResponse.contentsId,
                contentKey =
                    ContentKey(
                        contentKey = licenseResponse.contentKey.contentKey,
                        ivKey = licenseResponse.contentKey.ivKey,
                    ),
                rights = licenseResponse.rights.map { Rights(RightsType.valueOf(it.rightsType)) },
                extraData = licenseResponse.extraData,
                expireDate = licenseResponse.expireDate,
                createdAt = licenseResponse.createdAt,
            )
    }
}

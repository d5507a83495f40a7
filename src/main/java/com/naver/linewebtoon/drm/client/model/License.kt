package com.naver.linewebtoon.drm.client.model

/**
 * Version, licenseType, contentType and extraData have defaults, so a payload without them still
 * builds. Dates stay strings and are never parsed here.
 */
data class License(
    val version: String = "1.0",
    val contentsId: String,
    val licenseId: String,
    val licenseType: String = "NON_PERSISTENT",
    val deviceId: String,
    val contentKey: ContentKey,
    val contentType: String = "EPUB",
    val rights: List<Rights>,
    val extraData: Map<String, Any> = mapOf(),
    val expireDate: String,
    val createdAt: String,
) {
    /**
     * Only VIEW grants reading. An empty rights list yields false, so a license without rights
     * cannot be read.
     */
    fun hasReadPermission() = rights.any { it.rightsType == RightsType.VIEW }

    override fun toString(): String =
        "License(version='$version', contentsId='$contentsId', licenseId='$licenseId', " +
            "licenseType='$licenseType', deviceId='$deviceId', contentKey=$contentKey, " +
            "contentType='$contentType', rights=$rights, extraData=$extraData, " +
            "expireDate='$expireDate', createdAt='$createdAt')"
}

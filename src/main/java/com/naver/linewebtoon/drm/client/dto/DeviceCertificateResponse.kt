package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nested types are also Parcelable, which lets this whole response be parcelled.
 */
@Parcelize
data class DeviceCertificateResponse(
    val device: DeviceResponse,
    val certificate: CertificateResponse
) : Parcelable

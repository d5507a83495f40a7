package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for passing between Android components; serialNumber is BigInteger, so values beyond
 * Long fit.
 */
@Parcelize
data class CertificateResponse(
    val serialNumber: BigInteger,
    val privateKey: String,
    val certificate: String,
    val expireDate: String,
): Parcelable

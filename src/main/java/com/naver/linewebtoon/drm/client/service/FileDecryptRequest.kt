package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.model.License
import java.io.File

/**
 * Inputs for decrypting one file of a content item into a target path.
 */
data class FileDecryptRequest(
    val deviceId: String,
    val contentsId: String,
    val file: File,
    val outputFilePath: String,
    val license: License
)

package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * Both paths end with a slash, so file names can be appended directly.
 */
@NoArg
data class PathsProperties(
    var downloadPath: String,
    var decryptedPath: String
) {

}

package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * Properties are mutable and gain a no-argument constructor for reflective creation.
 */
@NoArg
data class JasyptProperties(
    var key: String
) {

}

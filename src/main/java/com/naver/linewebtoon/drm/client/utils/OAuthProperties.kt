package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * Holds the client credentials for the OAuth flow, populated reflectively through the no-argument
 * constructor.
 */
@NoArg
data class OAuthProperties(
    var clientId: String,
    var clientSecret: String
) {

}

package com.naver.linewebtoon.drm.common.enums

enum class OAuthResourceType(val scope: String) {
    AUTH("auth"),
    KEY("key"),
    LICENSE("license");

    /**
     * Prefixes the scope with "SCOPE_", so LICENSE gives "SCOPE_license".
     */
    fun getAuthority(): String {
        return "SCOPE_$scope"
    }
}

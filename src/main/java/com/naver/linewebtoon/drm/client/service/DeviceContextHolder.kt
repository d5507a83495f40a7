package com.naver.linewebtoon.drm.client.service

object DeviceContextHolder {
    val AUTH_TOKEN_KEY = "authTokenKey"

    /**
     * Shared mutable map with no synchronization; values are stored as Any and cast on read.
     */
    val env = mutableMapOf<String, Any>()

    val deviceEnv = DeviceEnvironment(deviceId = "deviceId", os = "unknown")

    val authToken: AuthToken?
        get() {
            // Absent key gives null; a non-AuthToken value under this key throws
            // ClassCastException.
            return env[AUTH_TOKEN_KEY]?.let { it as AuthToken }
        }

    fun setAuthToken(authToken: AuthToken) {
        env[AUTH_TOKEN_KEY] = authToken
    }
}

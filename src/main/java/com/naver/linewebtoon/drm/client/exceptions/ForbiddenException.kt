package com.naver.linewebtoon.drm.client.exceptions

/**
 * Unchecked, so callers are not forced to catch it.
 */
class ForbiddenException(msg: String) : RuntimeException(msg)

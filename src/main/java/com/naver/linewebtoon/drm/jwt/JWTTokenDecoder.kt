/*
 * Returns the subject claim of a JWT, but only after the auth0 verifier has checked its
 * HMAC-SHA256 signature against secret; a new verifier is built for each call.
 */
package com.naver.linewebtoon.drm.jwt

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm

/**
 * Reads the key material the certificate server sends inside an HMAC-signed JWT. The signature
 * is verified with the shared secret first; a token that fails it throws.
 */
class JWTTokenDecoder {
    fun getPrivateKey(jwt: String, secret: ByteArray): String =
        JWT.require(Algorithm.HMAC256(secret)).build().verify(jwt).subject
}

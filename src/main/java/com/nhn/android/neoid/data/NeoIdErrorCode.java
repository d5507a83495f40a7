/*
 * NeoIdApiResponse.isSuccess compares against NONE, so any other constant marks the call as
 * failed; a custom mapper may return any of them.
 */
package com.nhn.android.neoid.data;

/** Why a call of the login library failed; NONE when it did not. */
public enum NeoIdErrorCode {
    NONE,
    SERVER_ERROR_TEMPORARILY_UNAVAILABLE,
    SERVER_ERROR_SERVER_ERROR,
    CLIENT_ERROR_CONNECTION_ERROR,
    CLIENT_ERROR_CERTIFICATION_ERROR,
    CLIENT_ERROR_PARSING_FAIL,
    ERROR_NO_CATAGORIZED
}

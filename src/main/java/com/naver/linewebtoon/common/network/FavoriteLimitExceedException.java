/*
 * Being an ApiError subtype, it can be caught on its own for the full-list case while still
 * carrying the error code.
 */
package com.naver.linewebtoon.common.network;

/**
 * The API refused a new favourite because the member's favourite list is full.
 */
public class FavoriteLimitExceedException extends ApiError {
    public FavoriteLimitExceedException(String errorCode, String message) {
        super(errorCode, message);
    }
}

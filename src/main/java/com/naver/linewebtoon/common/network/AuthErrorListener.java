/*
 * Gives requests that need a signed-in member ApiErrorListener's handling unchanged, adding
 * nothing of its own.
 */
package com.naver.linewebtoon.common.network;

import android.content.Context;

/**
 * Error listener for API requests that need a signed-in member.
 */
public class AuthErrorListener extends ApiErrorListener {
    public AuthErrorListener(Context context) {
        super(context);
    }
}

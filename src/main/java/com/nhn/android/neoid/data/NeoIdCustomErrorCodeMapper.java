/*
 * Called by NeoIdContentParser only for a non-empty result code other than "0"; its result becomes
 * the response's error code.
 */
package com.nhn.android.neoid.data;

/** The app's own reading of the server's error codes (NeoIdSdkManager.setErrorCodeMapper). */
public interface NeoIdCustomErrorCodeMapper {
    NeoIdErrorCode map(String serverErrorCode);
}

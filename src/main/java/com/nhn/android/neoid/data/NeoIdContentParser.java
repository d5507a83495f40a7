/*
 * Turns one response body into a NeoIdApiResponse, collecting the top-level values as strings and
 * deciding the error code. A successful response then updates the stored token and guest number.
 */
package com.nhn.android.neoid.data;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.connection.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the server's JSON answer: "rtn_cd" and "rtn_msg" (result code and message), and the other
 * string values; the token and idNo of a successful call are kept through NeoIdPreferenceManager
 * (a revoke clears the token).
 * A server error code is passed through the app's NeoIdCustomErrorCodeMapper when one is set.
 */
public class NeoIdContentParser {

    public NeoIdApiResponse parseContent(NeoIdApiType type, ResponseData responseData) throws JSONException {
        // A body that is not a JSON object throws JSONException to the caller, and nothing is
        // stored.
        JSONObject json = new JSONObject(responseData.mContent);
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects are skipped, while arrays, numbers and booleans become their string
            // form, e.g. 5 becomes "5".
            if (!(value instanceof JSONObject)) {
                values.put(key, String.valueOf(value));
            }
        }
        // A missing rtn_cd reads as "", which isSuccess treats as success.
        String resultCode = json.optString("rtn_cd", "");
        NeoIdErrorCode errorCode = NeoIdErrorCode.NONE;
        // With no mapper set, "E01" leaves the error code at NONE, yet isSuccess is still false
        // because the result code is not "0".
        if (!resultCode.isEmpty() && !"0".equals(resultCode) && NeoIdDefine.mErrorCodeMapper != null) {
            errorCode = NeoIdDefine.mErrorCodeMapper.map(resultCode);
        }
        NeoIdApiResponse response = new NeoIdApiResponse(type, responseData.mUrl, responseData.mContent, errorCode,
                resultCode, json.optString("rtn_msg", ""), values);
        // Nothing is stored unless the context has been set.
        if (response.isSuccess() && NeoIdSdkManager.getContext() != null) {
            NeoIdPreferenceManager prefs = new NeoIdPreferenceManager(NeoIdSdkManager.getContext());
            if (type == NeoIdApiType.REVOKE_TOKEN) {
                // A revoke stores "", which the getter also returns when no token is stored, so it
                // reads as having no token.
                prefs.setNeoIdAccessToken("");
            } else if (values.containsKey("token")) {
                prefs.setNeoIdAccessToken(values.get("token"));
            }
            // idNo is saved after any successful call that sends it, not only after a guest login.
            if (values.containsKey("idNo")) {
                prefs.setGuestIdNo(values.get("idNo"));
            }
        }
        return response;
    }
}

/*
 * An immutable record of one call. The short constructor is for failures and leaves the result
 * code and message null with an empty value map, so getValue returns null instead of throwing.
 * isSuccess combines the library's error code with the server's result code.
 */
package com.nhn.android.neoid.data;

import java.util.Collections;
import java.util.Map;

/**
 * The result of a call: the server's result code ("0" or empty on success), its message, the token
 * and the other values it sent, or the library's error code when the call failed.
 */
public class NeoIdApiResponse {

    private final NeoIdApiType type;
    private final String url;
    private final String content;
    private final NeoIdErrorCode errorCode;
    private final String resultCode;
    private final String resultMessage;
    private final Map<String, String> values;

    public NeoIdApiResponse(NeoIdApiType type, String url, String content, NeoIdErrorCode errorCode) {
        // An empty map rather than null keeps getValue usable on failed responses.
        this(type, url, content, errorCode, null, null, Collections.<String, String>emptyMap());
    }

    public NeoIdApiResponse(NeoIdApiType type, String url, String content, NeoIdErrorCode errorCode,
                            String resultCode, String resultMessage, Map<String, String> values) {
        this.type = type;
        this.url = url;
        this.content = content;
        this.errorCode = errorCode;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.values = values;
    }

    public NeoIdApiType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public NeoIdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /** A value the server sent (token, idNo, nickname, ...). */
    public String getValue(String key) {
        // Returns null for a key the server did not send.
        return values.get(key);
    }

    public boolean isSuccess() {
        // NONE with "0", "" or null succeeds; NONE with "E01" fails, as does any error code other
        // than NONE, whatever the result code is.
        return errorCode == NeoIdErrorCode.NONE && (resultCode == null || resultCode.isEmpty() || "0".equals(resultCode));
    }
}

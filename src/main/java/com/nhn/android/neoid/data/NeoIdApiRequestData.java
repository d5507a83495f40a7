/*
 * An immutable, serializable pair with a placement flag, so it can travel as an intent extra,
 * which is how NeoIdTokenLoginActivity receives it.
 */
package com.nhn.android.neoid.data;

import java.io.Serializable;

/** One key and value of a call, sent as a header or as a parameter. */
public class NeoIdApiRequestData implements Serializable {

    private final String key;
    private final String value;
    private final boolean placedInHeader;

    public NeoIdApiRequestData(String key, String value, boolean placedInHeader) {
        this.key = key;
        this.value = value;
        this.placedInHeader = placedInHeader;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isPlacedInHeader() {
        return placedInHeader;
    }
}

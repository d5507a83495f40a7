/*
 * Copies the map into a TreeMap so that keys come out sorted, then joins key=value pairs with '&',
 * encoding each side with the library's charset. For example, {b: "x y", a: "1"} gives
 * "a=1&b=x+y". A null value is encoded as empty, while a null key makes the TreeMap copy throw.
 */
package com.nhn.android.neoid.connection.generator;

import com.nhn.android.neoid.data.NeoIdDefine;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/** Query strings of the login calls: key=value pairs, URL-encoded, in key order. */
public class CommonLoginQuery {

    protected String getQueryParameter(Map<String, String> parameter) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> row : new TreeMap<>(parameter).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(row.getKey())).append('=').append(encode(row.getValue()));
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, NeoIdDefine.URL_ENCODING_CHARSET);
        } catch (UnsupportedEncodingException e) {
            // Only an unknown charset name gets here, and it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}

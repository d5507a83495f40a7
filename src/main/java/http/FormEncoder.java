package http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public final class FormEncoder {

    private HashMap<String, String> params = new HashMap<String, String>();

    public final void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * An empty value still adds its "&" separator but no key, so {a:"", b:"x"} can come out as
     * "&b=x".
     */
    public final String encode() {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        // HashMap order, so the order of fields in the output is not fixed.
        for (String key : params.keySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append("&");
            }
            String value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    sb.append(URLEncoder.encode(key, "UTF-8"));
                    sb.append("=");
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}

package http;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * SimpleHttpRequest: implemented on the basis of the HttpRequest interface.
 */
public final class SimpleHttpRequest implements HttpRequest {

    // uri parameters
    private Bundle params = new Bundle();

    // http body.
    private Bundle body = new Bundle();

    // headers
    private Map<String, String> headers = new HashMap<String, String>();

    // request bytes data.
    private Map<String, byte[]> bodyBytes = new HashMap<String, byte[]>();
    // request URL.
    private String url;
    // connect timeout. default:30 sec.
    private int connectTimeout;
    // read timeout. default:60sec.
    private int readTimeout;

    /**
     * Builds a request with a 30 s connect timeout and a 60 s read timeout unless set otherwise.
     */
    public static final class Builder {

        Bundle params = new Bundle();

        Bundle body = new Bundle();

        Map<String, String> headers = new HashMap<String, String>();

        Map<String, byte[]> bodyBytes = new HashMap<String, byte[]>();

        public String url;

        int connectTimeout = 30000;

        int readTimeout = 60000;

        public final Builder param(String key, Object object) {
            putValue(params, key, object);
            return this;
        }

        public final Builder body(String key, Object object) {
            putValue(body, key, object);
            return this;
        }

        /**
         * Null values are skipped without any error. byte[] values go into bodyBytes instead of
         * the bundle, so the executor's body writer never sends them.
         */
        private void putValue(Bundle bundle, String key, Object o) {
            if (o == null) {
                return;
            }

            if (o instanceof String) {
                bundle.putString(key, String.valueOf(o));
            } else if (o instanceof Integer) {
                bundle.putInt(key, (Integer) o);
            } else if (o instanceof Short) {
                bundle.putShort(key, (Short) o);
            } else if (o instanceof Character) {
                bundle.putChar(key, (Character) o);
            } else if (o instanceof Byte) {
                bundle.putByte(key, (Byte) o);
            } else if (o instanceof Long) {
                bundle.putLong(key, (Long) o);
            } else if (o instanceof Float) {
                bundle.putFloat(key, (Float) o);
            } else if (o instanceof Double) {
                bundle.putDouble(key, (Double) o);
            } else if (o instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) o);
            } else if (o instanceof byte[]) {
                bodyBytes.put(key, (byte[]) o);
            } else if (o instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) o);
            } else {
                throw new IllegalArgumentException("Unsupported params type!");
            }
        }

        public final SimpleHttpRequest build() {
            return new SimpleHttpRequest(this);
        }
    }

    /**
     * Copies every collection, so changing the builder afterwards does not change this request.
     */
    public SimpleHttpRequest(Builder builder) {
        url = builder.url;
        params.putAll(builder.params);
        body.putAll(builder.body);
        headers.putAll(builder.headers);
        bodyBytes.putAll(builder.bodyBytes);
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final Bundle getParams() {
        return params;
    }

    @Override
    public final Bundle getBody() {
        return body;
    }

    @Override
    public final int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public final int getConnectTimeout() {
        return connectTimeout;
    }
}

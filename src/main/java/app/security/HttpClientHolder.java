/*
 * Creates one OkUrlFactory wrapping an OkHttpClient on the first getFactory call and returns that
 * same instance on every later call.
 */
package app.security;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

public class HttpClientHolder {

    private static OkUrlFactory factory;

    public static OkUrlFactory getFactory() {
        if (factory == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            factory = new OkUrlFactory(okHttpClient);
        }
        return factory;

    }
}

package http;

import android.os.Bundle;

/**
 * HttpRequest: Http request interface definition.
 */
public interface HttpRequest {

    /**
     * URL the request goes to; query parameters are added to it.
     */
    String getUrl();

    Bundle getParams();

    Bundle getBody();

    int getReadTimeout();

    int getConnectTimeout();
}

package http;

import java.io.IOException;

/**
 * HttpExecutor: network request executor.
 */
public interface HttpExecutor {

    /**
     * Runs the request and returns its response; network failures come out as exceptions.
     */
    HttpResponse2 execute(HttpRequest request) throws IOException;
}

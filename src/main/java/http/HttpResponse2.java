package http;

/**
 * HttpResponse2: Http response interface definition.
 */
public interface HttpResponse2 {
    /**
     * Reads the whole response as one string.
     */
    String getBody();
}

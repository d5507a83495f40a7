/*
 * Exception that keeps, besides the message and optional cause given to Ncg2Exception, the request
 * URL and the HTTP status code. Both constructors store the two values unchanged in final fields,
 * so they are fixed at construction and read back only through the two getters.
 */
package com.privofen.ncg2;

/**
 * An HTTP request of the agent failed; keeps the URL and the status code.
 */
public class Ncg2HttpException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;
    private final String url;
    private final int httpStatusCode;

    public Ncg2HttpException(String url, String message, int httpStatusCode) {
        super(message);
        this.url = url;
        this.httpStatusCode = httpStatusCode;
    }

    public Ncg2HttpException(Throwable cause, String url, String message, int httpStatusCode) {
        super(message, cause);
        this.url = url;
        this.httpStatusCode = httpStatusCode;
    }

    public String getUrl() {
        return url;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

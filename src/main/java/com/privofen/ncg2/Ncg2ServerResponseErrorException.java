/*
 * Ncg2Exception subtype for an error answer from the server; it adds nothing beyond the message.
 */
package com.privofen.ncg2;

/**
 * The licence server answered with an error.
 */
public class Ncg2ServerResponseErrorException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2ServerResponseErrorException(String message) {
        super(message);
    }
}

/*
 * A checked base exception whose constructors take a message, a cause or both; catching it handles
 * every subclass, which each add only a message constructor.
 */
package com.privofen.ncg2;

/**
 * Base of the errors the NCG2 agent reports.
 */
public class Ncg2Exception extends Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2Exception(String message) {
        super(message);
    }

    public Ncg2Exception(Throwable cause) {
        super(cause);
    }

    public Ncg2Exception(String message, Throwable cause) {
        super(message, cause);
    }
}

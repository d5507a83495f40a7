/*
 * A checked exception that carries only a message; catching its base, Ncg2Exception, covers it.
 */
package com.privofen.ncg2;

/**
 * CENC content could not be processed.
 */
public class Ncg2CencException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2CencException(String message) {
        super(message);
    }
}

/*
 * Ncg2Exception subtype for a refused application ID; it only passes its message to the
 * superclass.
 */
package com.privofen.ncg2;

/**
 * This application ID is not authorised by the licence server.
 */
public class Ncg2NotAuthorizedAppID extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2NotAuthorizedAppID(String message) {
        super(message);
    }
}

/*
 * Ncg2Exception subtype for a rejected secure time; it only passes its message to the superclass.
 */
package com.privofen.ncg2;

/**
 * The secure time is not valid (the device time was changed).
 */
public class NcgSecureTimeException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public NcgSecureTimeException(String message) {
        super(message);
    }
}

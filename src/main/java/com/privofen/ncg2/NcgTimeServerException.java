/*
 * Ncg2Exception subtype for an unreachable time server; it adds nothing beyond the message.
 */
package com.privofen.ncg2;

/**
 * The time server could not be reached.
 */
public class NcgTimeServerException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public NcgTimeServerException(String message) {
        super(message);
    }
}

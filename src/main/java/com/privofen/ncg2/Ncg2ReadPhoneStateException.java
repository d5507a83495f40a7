/*
 * Ncg2Exception subtype whose type alone marks the missing permission; the message goes to
 * Ncg2Exception unchanged.
 */
package com.privofen.ncg2;

/**
 * The READ_PHONE_STATE permission is needed for the device ID.
 */
public class Ncg2ReadPhoneStateException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2ReadPhoneStateException(String message) {
        super(message);
    }
}

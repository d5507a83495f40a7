/*
 * Ncg2Exception subtype whose type alone marks the licence failure; the message goes to
 * Ncg2Exception unchanged.
 */
package com.privofen.ncg2;

/**
 * The licence is missing, expired or not valid for this content.
 */
public class Ncg2InvalidLicenseException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2InvalidLicenseException(String message) {
        super(message);
    }
}

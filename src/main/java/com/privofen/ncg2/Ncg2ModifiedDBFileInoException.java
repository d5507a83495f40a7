/*
 * Ncg2Exception subtype whose type alone marks the modified database file; the message goes to
 * Ncg2Exception unchanged.
 */
package com.privofen.ncg2;

/**
 * The agent's licence database file was modified.
 */
public class Ncg2ModifiedDBFileInoException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2ModifiedDBFileInoException(String message) {
        super(message);
    }
}

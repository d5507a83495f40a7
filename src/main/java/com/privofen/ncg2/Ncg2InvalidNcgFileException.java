/*
 * Ncg2Exception subtype for a rejected NCG file; it only passes its message to the superclass.
 */
package com.privofen.ncg2;

/**
 * The file is not a valid NCG file.
 */
public class Ncg2InvalidNcgFileException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2InvalidNcgFileException(String message) {
        super(message);
    }
}

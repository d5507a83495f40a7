/*
 * A checked exception that carries only a message; catching Ncg2Exception covers it with the other
 * agent errors.
 */
package com.privofen.ncg2;

/**
 * A screen recorder app was found on the device.
 */
public class Ncg2DetectedScreenRecorder extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2DetectedScreenRecorder(String message) {
        super(message);
    }
}

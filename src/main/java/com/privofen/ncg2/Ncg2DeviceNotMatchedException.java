/*
 * A checked exception that carries only a message; catching Ncg2Exception covers it with the other
 * agent errors.
 */
package com.privofen.ncg2;

/**
 * The licence or serial belongs to another device.
 */
public class Ncg2DeviceNotMatchedException extends Ncg2Exception {
    private static final long serialVersionUID = 1L;

    public Ncg2DeviceNotMatchedException(String message) {
        super(message);
    }
}

// Stand-in for the NELO2 SDK's checked exception.
package com.navercorp.nelo2.android.exception;

public class Nelo2Exception extends Exception {
    public Nelo2Exception(String message) {
        super(message);
    }
}

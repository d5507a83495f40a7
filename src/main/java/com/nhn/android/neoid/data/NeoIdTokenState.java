/*
 * Three states with no transition logic of their own.
 */
package com.nhn.android.neoid.data;

/** Whether the library holds a sign-in token. */
public enum NeoIdTokenState {
    NEED_INIT, NEED_LOGIN, OK
}

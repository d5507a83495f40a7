/*
 * The checked exception LoginManager.getAuthType throws when the stored login type maps to no
 * AuthType.
 */
package com.naver.linewebtoon.auth;

/** Asked for the sign-in of a member while nobody is signed in. */
public class AuthenticationStateException extends Exception {

    public AuthenticationStateException(String message) {
        super(message);
    }
}

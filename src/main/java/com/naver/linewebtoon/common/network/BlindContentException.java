/*
 * Lets error handling tell a blinded title apart from other failures by type alone.
 */
package com.naver.linewebtoon.common.network;

/** The title is blinded (hidden) by the service (API code BLIND_TITLE). */
public class BlindContentException extends Exception {

    public BlindContentException(String message) {
        super(message);
    }
}

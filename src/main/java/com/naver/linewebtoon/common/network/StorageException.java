package com.naver.linewebtoon.common.network;

/**
 * A download could not be written because the device storage is full (ENOSPC), as opposed to a
 * network failure.
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}

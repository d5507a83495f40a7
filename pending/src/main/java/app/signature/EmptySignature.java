package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import cache.Key;

/**
 * A {@link Key} implementation that does nothing, used when no signature is needed.
 */
public final class EmptySignature implements Key {
    /**
     * Only one instance exists, so the inherited identity equality treats all uses as the same
     * key.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();
    private EmptySignature() {}

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    /**
     * Adds no bytes, so combining it with other keys leaves their digest unchanged.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}

package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import cache.Key;
import util.Util;

/**
 * A {@link Key} that combines the night bits of the current Android uiMode with the
 * application version signature.
 */
public final class NightModeSignature implements Key {

    private final int uiMode;
    private final Key wrappedSignature;

    private NightModeSignature(int uiMode, Key wrappedSignature) {
        this.uiMode = uiMode;
        this.wrappedSignature = wrappedSignature;
    }

    /**
     * Returns a key for the current uiMode (night/day) combined with the version of the current application.
     */
    @NonNull
    public static Key create(@NonNull Context context) {
        Key appVersionSignature = AppVersionSignature.getSignature(context);
        // Only the night bits of uiMode are kept, so changes to the other uiMode bits (such as
        // device type) give the same key. Only a day/night switch changes it.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeSignature(uiMode, appVersionSignature);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        wrappedSignature.updateDigest(messageDigest);
        // The uiMode goes in as 4 big-endian bytes after the wrapped signature. Changing this
        // order or encoding changes every digest made from this key.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NightModeSignature) {
            NightModeSignature other = (NightModeSignature) o;
            // Both fields feed equals and hashCode, so equal keys always have equal hash codes.
            return uiMode == other.uiMode && wrappedSignature.equals(other.wrappedSignature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hash(wrappedSignature, uiMode);
    }
}

package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import cache.Key;
import util.Preconditions;

/**
 * A key wrapping an object: the digest uses the object's string form and equality uses the
 * object's own equals and hash code.
 */
public final class ObjectKey implements Key {

    private final Object key;

    public ObjectKey(@NonNull Object key) {
        // Null is rejected here, so the other methods use key without null checks.
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest uses only the string form, so two unequal objects with the same toString()
        // give the same digest.
        messageDigest.update(key.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
            "object=" + key +
            '}';
    }
}

package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cache.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches per-package {@link Key}s derived from the application version code.
 * A random value is used when the package info cannot be resolved.
 */
public final class AppVersionSignature {
    /**
     * Holds one key per package name, shared by all threads. Entries are never removed.
     */
    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo queryPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    @NonNull
    private static String versionString(@Nullable PackageInfo info) {
        //noinspection deprecation
        String versionString = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
        return versionString;
    }

    /**
     * Returns the cached signature for the current application package, creating it on first use.
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = signatureCache.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // Two threads may both create a signature. The first one stored wins, and every caller
            // then returns that same key.
            Key currentSignature = signatureCache.putIfAbsent(packageName, signature);
            if (currentSignature != null) {
                signature = currentSignature;
            }
        }
        return signature;
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        String versionString = versionString(queryPackageInfo(context));
        return new ObjectKey(versionString);
    }
}

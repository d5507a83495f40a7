package app.settings;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.session.AppPreferences;
import logging.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceIdUtil {
    /**
     * Falls back to returning the input unchanged when MD5 is not available. BigInteger drops
     * leading zeros, so a digest starting with 0x0f gives fewer than 32 hex digits.
     */
    private static String md5(String s) {
        String result = s;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            // Uses the string length as the byte count, which matches only while every character
            // encodes to one byte in the default charset.
            messagedigest.update(s.getBytes(), 0, s.length());
            return new BigInteger(1, messagedigest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            Logger.warn(e.getMessage());
        }
        return result;
    }

    /**
     * Returns a fresh hashed UUID on each call; nothing is stored.
     */
    public static String randomUuidId() {
        String randomUUID = UUID.randomUUID().toString();
        return md5(randomUUID);
    }

    /**
     * Without the privacy-policy flag every call returns a new random id. With it, the Android ID
     * is used, and if that is missing, a UUID stored earlier or a new one.
     */
    public static String getDeviceId(Context context) {
        String uuid;
        if (AppPreferences.getInstance().isShowPrivatePolicyNew()) {
            StringBuilder sb = new StringBuilder();
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Logger.info("alex: androidId = " + androidId);
            // These two values are treated as placeholder IDs that many devices share, so they are
            // dropped.
            if ("000000000000000".equals(androidId) || "9774d56d682e549c".equals(androidId)) {
                androidId = null;
            }
            if (androidId != null) {
                sb.append(androidId);
            }
            String id = sb.toString();
            if (TextUtils.isEmpty(id)) {
                // A stored id counts only when the random-UUID flag is set and the stored value is
                // non-empty.
                boolean isSavedUuid = AppPreferences.getInstance().isNpushIdGeneratedByRandomUuid() && !TextUtils.isEmpty(AppPreferences.getInstance().getDeviceId());
                if (isSavedUuid) {
                    String savedUuid = AppPreferences.getInstance().getDeviceId();
                    Logger.debug("Failed to generate unique device ID, " +
                            "Both androidId and telephonyDeviceId is null. saved randomUUID will be used for deviceId : %s",
                            savedUuid
                    );
                    // Returned as stored, without hashing again here.
                    return savedUuid;
                } else {
                    String generatedUuid = UUID.randomUUID().toString();
                    // Only the flag is written; the new UUID is not saved here, so the next call
                    // without an Android ID still finds no stored id.
                    AppPreferences.getInstance().setNpushIdGeneratedByRandomUuid(true);
                    Logger.debug("Failed to generate unique device ID, " +
                            "Both androidId and telephonyDeviceId is null. generated randomUUID will be used for deviceId : %s",
                            md5(generatedUuid)
                    );
                    id = generatedUuid;
                }
            }
            uuid = id;
        } else {
            uuid = UUID.randomUUID().toString();
        }
        String result = md5(uuid);
        Logger.info("alex: deviceId : " + result);
        return result;
    }


}

package com.nhn.android.navernotice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization carried as text, two letters per byte, so it fits in a SharedPreferences
 * string.
 */
public class SerializationUtils {
    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(hexToBytes(str))).readObject();
        } catch (Exception e) {
            // All failures, including a missing class, are rethrown as IOException with only the
            // message kept.
            throw new IOException("Deserialization error: " + e.getMessage());
        }
    }

    // Decodes the encoding written by bytesToHex: each nibble is stored as a letter from 'a' to 'p'.
    public static byte[] hexToBytes(String str) {
        // An odd-length input reads past its end at charAt(i + 1) and throws.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            // Each letter minus 'a' gives 0..15. The high nibble is shifted, then the low one is
            // added; the byte cast restores signed values, so "pp" gives 0xFF (-1).
            bytes[i / 2] = (byte) ((str.charAt(i) - 'a') << 4);
            bytes[i / 2] = (byte) (bytes[i / 2] + (str.charAt(i + 1) - 'a'));
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask stops sign extension: -1 gives 'p''p' and 0x1A gives 'b''k'.
            stringBuffer.append((char) (((bytes[i] >> 4) & 15) + 97));
            stringBuffer.append((char) ((bytes[i] & 15) + 97));
        }
        return stringBuffer.toString();
    }

    public static String serialize(Serializable serializable) throws IOException {
        if (serializable == null) {
            // Null becomes "", which deserialize turns back into null.
            return "";
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializable);
            objectOutputStream.close();
            return bytesToHex(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            throw new IOException("Serialization error: " + e.getMessage());
        }
    }
}

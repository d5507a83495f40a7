/*
 * Encrypts and decrypts strings with AES in ECB mode in two schemes that do not interoperate. The
 * hex pair (encrypt and decrypt, through encryptBytes and decryptBytes) derives a 32-character key
 * by padding or cutting the password in createKeySpec and writes upper-case hex. The Base64 pair
 * (encryptBase64 and decryptBase64) uses the key string's bytes directly, so that key must already
 * have a valid AES length. Failures are caught inside, so callers get a fallback value instead of
 * an exception: null for the hex pair, and the input or an empty string for the Base64 pair.
 */
package app.security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

    /**
     * Each byte becomes exactly two upper-case digits, zero-padded, so the output is twice as long
     * as the input; bytes 0x0A and 0xFF give "0AFF".
     */
    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            int sign = buf[i] & 0xff;
            String hex;

            hex = Integer.toHexString(sign);

            if (hex.length() == 1) {
                result.append("0");
            }

            result.append(hex);
        }
        String ret = result.toString();
        ret = ret.toUpperCase();
        return ret;
    }

    /**
     * Pads with '0' characters or cuts to 32 characters, which gives an AES-256 key for ASCII
     * passwords: "abc" becomes "abc" followed by 29 zeros, and null becomes 32 zeros. Non-ASCII
     * characters take more than one UTF-8 byte, so the key then exceeds 32 bytes and Cipher.init
     * throws, which the callers catch.
     */
    private static SecretKeySpec createKeySpec(String password) {
        if (password == null) {
            password = "";
        }
        int ivSize = 32;
        StringBuffer sb = new StringBuffer(ivSize);
        sb.append(password);
        while (sb.length() < ivSize) {
            sb.append("0");
        }
        if (sb.length() > ivSize) {
            sb.setLength(ivSize);
        }
        byte[] dataBytes = null;
        try {
            dataBytes = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SecretKeySpec skeySpec = null;
        if (dataBytes != null && dataBytes.length != 0) {
            skeySpec = new SecretKeySpec(dataBytes, "AES");
        }

        return skeySpec;
    }

    public static String decryptBase64(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (key == null || key.isEmpty()) {
            return text;
        }
        try {
            // Any failure below (bad Base64, a key that is not 16, 24 or 32 bytes, or a failed
            // padding check) goes to the catch, which returns the input unchanged.
            byte[] raw = Base64.decode(text, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] ret = cipher.doFinal(raw);
            String rets = new String(ret, StandardCharsets.UTF_8);
            return rets;

        } catch (Exception e) {
            Log.d("jordan", "jordan", e);
            e.printStackTrace();
            return text;
        }

    }


    public static String decrypt(String data, String password) {
        try {
            // Text that is not valid hex makes Integer.parseInt throw; the outer catch turns that
            // into null.
            byte[] msgByte = hexToBytes(data);
            byte[] decryptByte = decryptBytes(msgByte, password);
            if (decryptByte == null) {
                return null;
            }
            String decryptStr = null;
            try {
                decryptStr = new String(decryptByte, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return decryptStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptBytes(byte[] srcBytes, String key) {
        byte[] data = null;
        try {
            // Must use the same key derivation as encryptBytes, or text produced by encrypt will
            // not decrypt.
            SecretKeySpec skeySpec = createKeySpec(key);

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            return cipher.doFinal(srcBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public static String encryptBase64(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (key == null || key.isEmpty()) {
            return text;
        }

        try {
            String ivs = key;
            byte[] enc = encryptRaw(ivs, text);
            String ret = Base64.encodeToString(enc, Base64.DEFAULT);
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are removed to keep
            // the result on one line.
            if (ret.contains("\n")) {
                ret = ret.replace("\n", "");
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure here returns an empty string, while encrypt returns null.
        return "";
    }

    /**
     * 加密
     */
    public static String encrypt(String plainText, String pw) {
        if(TextUtils.isEmpty(plainText)){
            return "";
        }

        byte[] msgByte = null;
        try {
            msgByte = plainText.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] cipherText = encryptBytes(msgByte, pw);
        if (cipherText != null) {
            return toHex(cipherText);
        }

        return null;
    }

    /**
     * 加密
     */
    public static byte[] encryptBytes(byte[] srcBuf, String password) {

        byte[] dataReturn = null;

        try {
            SecretKeySpec skeySpec = createKeySpec(password);

            System.out.println(skeySpec);

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.doFinal(srcBuf);
            dataReturn = encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataReturn;
    }

    private static byte[] encryptRaw(String skey, String clear) throws Exception {
        // Takes the key's bytes in the platform default charset with no padding, so the key
        // string's byte length picks the AES variant or makes init throw.
        byte[] raw = skey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear.getBytes("UTF-8"));
        return encrypted;
    }

    private static byte[] hexToBytes(String hexStr) {

        // Null input, or input shorter than two characters, gives an empty array; an odd trailing
        // character is dropped, so "abc" decodes only "ab" into one byte.
        if (hexStr == null || hexStr.length() < 2) {
            return new byte[0];
        }

        String hex = hexStr.toLowerCase();

        // decode as cropped text
        int length = hex.length() / 2;
        byte[] strBytes = new byte[length];
        for (int i = 0; i < length; i++) {
            strBytes[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16) & 0xff);
        }

        return strBytes;
    }


}

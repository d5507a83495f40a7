/*
 * Signs a parameter map with HMAC-SHA256. buildSignSource turns the map into one string of sorted
 * key-value pairs, hmacSha256 hashes it with the key, and toHex renders the 32-byte digest as 64
 * upper-case hex characters.
 */
package app.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer(buf.length);
        for (byte b : buf) {
            int sign = b & 0xff;
            String hex = Integer.toHexString(sign);

            if (hex.length() < 2) {
                result.append(0);
            }

            result.append(hex.toUpperCase());
        }
        String ret = result.toString();
        return ret;
    }

    /**
     * 给定一个字符串和密钥，使用密钥对字符串签名
     *
     * @param text the data to sign
     * @param key  the secret key to use
     * @return the hash value in hex string
     */
    private static String hmacSha256(String text, String key) {
        String signature;
        try {
            // A null key throws here and is caught, so the caller gets null instead of a
            // signature.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            signature = toHex(rawHmac);
        } catch (Exception e) {
            e.printStackTrace();
            signature = null;
        }
        return signature;
    }

    private static String buildSignSource(Map<String, String> data) {
        // Sorting makes the result independent of map iteration order, and any "sign" entry is
        // skipped so it does not enter its own computation. For {b=2, sign=x, a=1} the source is
        // "a1b2"; a null value is appended as the text "null".
        String[] keys = data.keySet().toArray(new String[0]);
        // key 排序
        Arrays.sort(keys);

        StringBuilder builder = new StringBuilder();

        for (String key : keys) {
            if(key.equals("sign")){
                continue;
            }
            builder.append(key);
            builder.append(data.get(key));
        }

        return builder.toString();
    }

    public static String sign(Map<String, String> params, String openKey) {
        String signSource = buildSignSource(params);
        String signed = hmacSha256(signSource, openKey);
        return signed;
    }


}

/*
 * Appends an expiring MD5 signature to a URL. sign sets an expiry 30 minutes ahead plus an offset,
 * and buildSignSource joins that expiry, the URL's encoded path and the secret with spaces.
 * md5Base64Url hashes that string into URL-safe Base64, and buildSignedUrl appends it together
 * with the expiry as query parameters.
 */
package app.security;

import android.net.Uri;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

public class UrlSigner {

    // Steps
    // <1> 取 url 编码后的路径
    // <2> 30分钟以后的 时间戳+空格+<1>+空格+secretkey
    // <3> 使用md5加密+base64, 并替换为url安全字符
    // <4> url + ?或& + md5= + <3> + &expires=时间戳

    private static byte[] md5(String in) {
        // A null input returns empty bytes instead of a digest.
        if (in == null) {
            return "".getBytes();
        }

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(in.getBytes());
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
        }
        return null;
    }

    private static String buildSignSource(String url, String timestamp, String secretKey) {
        Uri uri = Uri.parse(url);
        // Only the encoded path enters the signature, so scheme, host and query string can change
        // without changing it.
        String basicUrl = uri.getEncodedPath();

        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        return builder.append(timestamp).append(" ").append(basicUrl).append(" ").append(secretKey).toString();
    }

    private static String md5Base64Url(String source) {
        String temp = null;
        byte[] buffer = md5(source);
        temp = Base64.encodeToString(buffer, Base64.NO_WRAP);
        // A 16-byte digest encodes to 24 characters ending in "==", so the URL-safe form is 22
        // characters long.
        temp = temp.replace("/", "_");
        temp = temp.replace("=", "");
        temp = temp.replace("+", "-");
        return temp;
    }

    public static  String sign(String originUrl, String secretKey, long deltaTime) {
        // The expiry is in whole seconds: at a current time of 1,000,000 ms with no offset,
        // endTime is 2,800,000 and the timestamp is "2800".
        long endTime = System.currentTimeMillis() + 30l * 60l * 1000l + deltaTime;
        // 30分钟以后的
        String timestamp = String.valueOf(endTime / 1000l);
        return buildSignedUrl(originUrl, timestamp, secretKey);
    }

    private static String buildSignedUrl(String originUrl, String timestamp, String secretKey) {
        String signSource = buildSignSource(originUrl, timestamp, secretKey);
        String md5Url = md5Base64Url(signSource);
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append(originUrl);
        // Uses "&" when the URL already has a query, so the signature parameters join it.
        if (originUrl.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }

        builder.append("md5=").append(md5Url).append("&expires=").append(timestamp);

        return builder.toString();
    }

}

/*
 * Signs API URLs through UrlSigner using a static key and a static clock offset; call
 * setTimeOffset before build for the offset to shift the expiry.
 */
package app.security;

public class ApiUrlBuilder {

    private static String secretKey = "the_scret_key";
    public static long expiryMillis = 10*60*1000;
    private static long timeOffset;

    public static String build(String originUrl) {
        // With a null key the URL is returned unsigned; any signing failure returns null.
        if (secretKey == null) {
            return originUrl;
        }
        try {
            return UrlSigner.sign(originUrl, secretKey, timeOffset);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setTimeOffset(long offset) {
        timeOffset = offset;
    }


}

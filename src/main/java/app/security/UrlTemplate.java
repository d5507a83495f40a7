/*
 * Builds request URLs from a numeric code by filling "{name}" placeholders in order with the given
 * arguments. It works either on the stored base URL plus the code's path, or on the code's full
 * URL.
 */
package app.security;

import app.session.AppPreferences;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlTemplate {

    /**
     * Also matches an empty "{}"; the text inside the braces is ignored and only position counts.
     */
    private final static Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{[0-9a-zA-Z]*\\}");

    public static String formatBaseUrl(int url_code, String... params) {

        String baseUrl = AppPreferences.getInstance().getBaseUrl();
        String tmp = UrlHelper.getPath(url_code);
        String url = baseUrl + tmp;

        Matcher m = PLACEHOLDER_PATTERN.matcher(url);
        StringBuffer sb = new StringBuffer();
        int index = 0;
        // For "/t/{titleNo}/e/{no}" with "5" and "7" the result is "/t/5/e/7". Extra arguments are
        // ignored, and with too few the remaining placeholders stay as literal text.
        // appendReplacement treats "$" and "\" in an argument as special characters.
        while (m.find()) {
            if (index >= params.length) {
                continue;
            }
            String arg = params[index];
            index++;

            m.appendReplacement(sb, arg);
        }
        m.appendTail(sb);
        String ret = sb.toString();
        return ret;
    }

    public static String formatUrl(int url_code, String... params) {
        String url = UrlHelper.getUrl(url_code);

        Matcher m = PLACEHOLDER_PATTERN.matcher(url);
        StringBuffer sb = new StringBuffer();
        int index = 0;
        // Same positional filling as formatBaseUrl, applied to the code's full URL instead of the
        // stored base URL plus path.
        while (m.find()) {
            if (index >= params.length) {
                continue;
            }
            String arg = params[index];
            index++;

            m.appendReplacement(sb, arg);
        }
        m.appendTail(sb);
        String ret = sb.toString();
        return ret;
    }

    public static String getUrl(int url_code) {
        String url = UrlHelper.getUrl(url_code);
        return url;
    }
}

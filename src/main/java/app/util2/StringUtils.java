package app.util2;

import android.text.TextUtils;

public class StringUtils {
    /**
     * Null, or a value whose toString() is empty, yields the default. Example: stringOrDefault(0,
     * "-") returns "0".
     */
    public static String stringOrDefault(Object value, String defaultString) {
        return value == null ? defaultString : nonEmptyOrDefault(value.toString(), defaultString);
    }

    /**
     * An empty string is treated like null and replaced by the default.
     */
    public static String nonEmptyOrDefault(String value, String defaultString) {
        return TextUtils.isEmpty(value) ? defaultString : value;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !StringUtils.isEmpty(cs);
    }
}

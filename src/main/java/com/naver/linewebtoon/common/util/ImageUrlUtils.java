/*
 * getImageUrl is the single join rule, and the many one-line aliases all forward to it. Its result
 * can be extended with a size parameter, and cutImageUrl reverses it back to a host-free path for
 * reports. The text helpers are separate: null-to-empty, HTML to plain text, emptiness checks and
 * join.
 */
package com.naver.linewebtoon.common.util;

import android.text.Html;
import android.text.TextUtils;

import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.Collection;

/**
 * Image paths as the server sends them ("/20190101/a.jpg") made into full URLs on the server
 * host; full URLs stay as they are. Also the small text helpers its callers use.
 */
public class ImageUrlUtils {

    public static String getImageUrl(String path) {
        // Null, empty and already absolute URLs are returned unchanged, so calling this twice
        // gives the same result.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String server = UrlHelper.getServer();
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        return server.endsWith("/") || path.startsWith("/") ? server + path : server + "/" + path;
    }

    public static String getUrl(String path) {
        return getImageUrl(path);
    }

    public static String buildImageUrl(String path) {
        return getImageUrl(path);
    }

    /** The image at the given size of the image server (its "type" parameter). */
    public static String buildImageUrl(String path, PhotoInfraImageType type) {
        String url = getImageUrl(path);
        return url == null ? null : url + (url.contains("?") ? "&" : "?") + "type=" + type.name();
    }

    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String toFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String getThumbnailUrl(String path) {
        return getImageUrl(path);
    }

    public static String imageUrl(String path) {
        return getImageUrl(path);
    }

    public static String normalize(String path) {
        return getImageUrl(path);
    }

    public static String normalizeUrl(String path) {
        return getImageUrl(path);
    }

    /**
     * Only turns null into ""; the path is not made into a URL.
     */
    public static String format(String path) {
        return path == null ? "" : path;
    }

    /** The image's path without host and query: its id in reports. */
    public static String cutImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url.replaceFirst("^https?://[^/]*", "");
        int query = path.indexOf('?');
        return query >= 0 ? path.substring(0, query) : path;
    }

    public static String toImageId(String url) {
        return cutImageUrl(url);
    }

    /** Text that may hold HTML entities, as plain text. */
    public static String toDisplayText(String text) {
        // Html.fromHtml also drops tags, so "a&amp;b<b>c</b>" shows as "a&bc".
        return text == null ? "" : Html.fromHtml(text).toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The separator goes only between elements. For example, join(", ", [1, 2], String::valueOf)
     * gives "1, 2", and an empty collection gives "".
     */
    public static <T> String join(String separator, Collection<T> values, Converter<T> converter) {
        StringBuilder sb = new StringBuilder();
        for (T value : values) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(converter.convert(value));
        }
        return sb.toString();
    }
}

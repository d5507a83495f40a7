/*
 * Turns a URL key into a full request URL: getPath finds the template string whose resource name
 * matches the key's, format fills its placeholders, and join puts the API or pay server in front
 * unless the template is already absolute. Nearly every public getter is an alias of getUrl; only
 * getPayUrl uses the pay server. Every call reads resources through the application context, so
 * that context must exist before first use.
 */
package com.naver.linewebtoon.common.network;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's URL table: each key (an R.id or R.string name) names a string resource in
 * res/values/urls.xml holding a path template relative to the server setting, with "{name}"
 * placeholders filled in order by the arguments. The servers are the settings api_server and
 * pay_server (the system property webtoon.server overrides both, for a server on another port).
 */
public final class UrlHelper {

    /**
     * Matches braces around letters, digits and underscores, the empty "{}" included; a
     * placeholder with any other character, such as a hyphen, is left as written.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[0-9a-zA-Z_]*\\}");

    private UrlHelper() {
    }

    private static Context context() {
        return LineWebtoonApplication.getContext();
    }

    public static String getServer() {
        // The property is read on every call, so setting it changes the server for all later URLs.
        String server = System.getProperty("webtoon.server");
        return server != null ? server : context().getString(R.string.api_server);
    }

    public static String getPayServer() {
        String server = System.getProperty("webtoon.server");
        return server != null ? server : context().getString(R.string.pay_server);
    }

    /**
     * The template of a key, as written in the URL table.
     */
    public static String getPath(int key) {
        Resources res = context().getResources();
        // The key is looked up by its entry name, so a key with no string resource of the same
        // name throws IllegalArgumentException, and an unknown id throws
        // Resources.NotFoundException here first.
        String name = res.getResourceEntryName(key);
        int id = res.getIdentifier(name, "string", context().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no URL for " + name);
        }
        return res.getString(id);
    }

    public static String getUrl(int key, Object... args) {
        return join(getServer(), format(getPath(key), args));
    }

    public static String getApiUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String buildUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String buildApiUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String formatUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String getUrlWithArgs(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String getCommentUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String getPayUrl(int key, Object... args) {
        return join(getPayServer(), format(getPath(key), args));
    }

    public static String getLocalizedUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    public static String buildLocalizedUrl(int key, Object... args) {
        return getUrl(key, args);
    }

    /**
     * The URL without its query, as a cache key for files fetched from it.
     */
    public static String toCacheKey(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /**
     * Fills the placeholders in order; values in the query part are URL-encoded, and a missing or
     * null value leaves the placeholder empty.
     */
    static String format(String template, Object... args) {
        Matcher m = PLACEHOLDER.matcher(template);
        StringBuffer sb = new StringBuffer();
        // Only the first '?' divides path from query: placeholders after it are encoded, and those
        // before it are inserted raw, so a path value keeps any slashes it holds.
        int queryStart = template.indexOf('?');
        int index = 0;
        while (m.find()) {
            // Arguments pair with placeholders by position, not by name, and any arguments beyond
            // the last placeholder are ignored.
            Object arg = args != null && index < args.length ? args[index] : null;
            index++;
            String value = arg == null ? "" : String.valueOf(arg);
            if (queryStart >= 0 && m.start() > queryStart) {
                // URLEncoder encodes for forms, so "a b&c" becomes "a+b%26c" and a value cannot
                // split the query into extra parameters.
                value = encode(value);
            }
            // quoteReplacement stops a '$' or '\' in a value from being read by appendReplacement
            // as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String join(String server, String path) {
        if (Uri.parse(path).getScheme() != null) {
            return path;
        }
        // Only a doubled slash is collapsed; a missing one is never added, so either the server or
        // the template must carry it.
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        return server + path;
    }

    private static String encode(String value) {
        try {
            // The JVM must support UTF-8, so the catch that returns the raw value is not expected
            // to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}

/*
 * Reads Set-Cookie values from either HTTP client's response and hands them to the system
 * CookieManager, which the web views also read.
 */
package com.nhn.android.neoid.util;

import android.webkit.CookieManager;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cookies of the login calls, shared with the web views through the system CookieManager. */
public final class CookieUtil {

    private CookieUtil() {
    }

    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /** Sets each cookie and writes the cookie store (callers wait for it and may be interrupted). */
    public static void setCookie(String url, List<String> cookies) throws InterruptedException {
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies) {
            manager.setCookie(url, cookie);
        }
        // flush writes the cookies to storage so they persist after the process ends.
        manager.flush();
    }

    public static List<String> getCookieUnderSDK23(HttpResponse response) {
        List<String> cookies = new ArrayList<>();
        // Every Set-Cookie header is taken; if there is none, the list is empty.
        for (Header header : response.getHeaders("Set-Cookie")) {
            cookies.add(header.getValue());
        }
        return cookies;
    }

    public static List<String> getCookieUpperSDK23(Map<String, List<String>> headers) {
        List<String> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Entries with a null key are skipped, and the name is matched case-insensitively.
            if (header.getKey() != null && header.getKey().equalsIgnoreCase("Set-Cookie")) {
                cookies.addAll(header.getValue());
            }
        }
        return cookies;
    }
}

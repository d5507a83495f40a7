/*
 * Leaves null values and absolute http or https values unchanged. Any other value is joined to the
 * CDN domain from AppPreferences so that exactly one slash sits between them.
 */
package com.naver.linewebtoon.cn.util;

import app.session.AppPreferences;

/** Full URL of a motion-toon document the server names by its path on the content (CDN) host. */
public final class DocumentUrlHelper {

    private DocumentUrlHelper() {
    }

    public static String toDocumentUrl(String document) {
        if (document == null || document.startsWith("http://") || document.startsWith("https://")) {
            return document;
        }
        String host = AppPreferences.getInstance().getCdnDomain();
        // Host "h/" with "/d" would give a double slash, so one is dropped to give "h/d". Host "h"
        // with "d" has a slash added to give "h/d".
        if (host.endsWith("/") && document.startsWith("/")) {
            return host + document.substring(1);
        }
        return host.endsWith("/") || document.startsWith("/") ? host + document : host + "/" + document;
    }
}

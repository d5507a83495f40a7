package com.naver.linewebtoon.common.util;

import android.net.Uri;

/**
 * Paths of local files named by "file:" URIs (thumbnails of downloaded episodes).
 */
public class FileUriUtil {

    /**
     * The decoded path of a "file:" URI ("file:///a/b%20c.jpg" gives "/a/b c.jpg"); a value
     * without a path is returned as it is.
     */
    public static String decodePath(String fileUri) {
        String path = Uri.parse(fileUri).getPath();
        return path == null ? fileUri : path;
    }
}

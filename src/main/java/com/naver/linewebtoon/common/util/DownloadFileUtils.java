/*
 * All paths are built under context.getFilesDir()/download. Titles and episodes get folders named
 * by their numbers, for example download/12/3 for title 12, episode 3. Image URLs map to files
 * under the same root by their URL path. Deleting a title or an episode removes that folder with
 * everything below it.
 */
package com.naver.linewebtoon.common.util;

import android.content.Context;
import android.net.Uri;

import com.naver.linewebtoon.LineWebtoonApplication;

import java.io.File;

/**
 * Where downloaded episodes are kept: one folder per title, one per episode inside it; an image
 * URL maps to a file under the download folder by its path.
 */
public class DownloadFileUtils {

    private static final String DOWNLOAD_DIRECTORY = "download";

    private static File getDownloadDirectory(Context context) {
        return new File(context.getFilesDir(), DOWNLOAD_DIRECTORY);
    }

    public static File getTitleDirectory(Context context, int titleNo) {
        return new File(getDownloadDirectory(context), String.valueOf(titleNo));
    }

    public static File getEpisodeDirectory(Context context, int titleNo, int episodeNo) {
        return new File(getTitleDirectory(context, titleNo), String.valueOf(episodeNo));
    }

    /** The local file of a downloaded image, or null when there is no URL. */
    public static String getFilePath(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        // Uri.getPath is null for opaque strings such as "a:b". In that case the whole string is
        // used as the relative path.
        if (path == null) {
            path = url;
        }
        // Uses the application context rather than a caller's, so no Context parameter is needed.
        return new File(getDownloadDirectory(LineWebtoonApplication.getContext()), path).getAbsolutePath();
    }

    public static void createDirectories(String path) {
        // Makes all missing parent folders too; a failure is not reported.
        new File(path).mkdirs();
    }

    public static void deleteDownloadFiles(Context context, int titleNo) {
        delete(getTitleDirectory(context, titleNo));
    }

    public static void deleteEpisodeFiles(Context context, int titleNo, int episodeNo) {
        delete(getEpisodeDirectory(context, titleNo, episodeNo));
    }

    /**
     * Children are deleted first because File.delete fails on a folder that is not empty. Unlike
     * CacheUtils, the folder itself is removed too. A missing folder lists as null and its delete
     * simply returns false.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

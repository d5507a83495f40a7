/*
 * Puts a "share" folder inside the episode's download folder, so it is removed along with the
 * episode's files.
 */
package com.naver.linewebtoon.common.util;

import android.content.Context;

import java.io.File;

/** Folders of an episode's own files, beside its downloaded images (DownloadFileUtils). */
public final class EpisodeFileUtils {

    private EpisodeFileUtils() {
    }

    /** The folder the meet story's missions read their images from and write what they make. */
    public static File getEpisodeShareDir(Context context, int titleNo, int episodeNo) {
        File dir = new File(DownloadFileUtils.getEpisodeDirectory(context, titleNo, episodeNo), "share");
        // mkdirs also creates the title and episode folders if the episode was never downloaded.
        // Its result is ignored, so the returned folder may still not exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

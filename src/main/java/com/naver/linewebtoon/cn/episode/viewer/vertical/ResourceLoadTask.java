/*
 * Each path of run() reports to the fragment through setDownloadResource, with the tag, a path and
 * whether the resource can be used. execute() blocks on the network, so run() belongs on a worker
 * thread rather than the main thread.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one image or sound the effect engine asked for and hands the engine its local file:
 * a local (asset or offline) path is passed as it is; a URL is downloaded once into the
 * episode's cache folder under its cache key. Failures are reported to the engine as such.
 */
class ResourceLoadTask implements Runnable {

    /**
     * One client is shared by every task, so they all reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final EffectCalroDorFragmentCN fragment;
    private final int tag;
    private final String url;
    private final String cacheKey;
    private final boolean local;

    ResourceLoadTask(EffectCalroDorFragmentCN fragment, int tag, String url, String cacheKey, boolean local, int imageId) {
        this(fragment, tag, url, cacheKey, local);
    }

    ResourceLoadTask(EffectCalroDorFragmentCN fragment, int tag, String url, String cacheKey, boolean local) {
        this.fragment = fragment;
        this.tag = tag;
        this.url = url;
        this.cacheKey = cacheKey;
        this.local = local;
    }

    @Override
    public void run() {
        if (local) {
            // A local path is only checked for existence and is reported unchanged.
            fragment.setDownloadResource(tag, url, new File(url).exists());
            return;
        }
        File dir = fragment.episodeCacheDir;
        // Without a cache folder there is nowhere to store a download, so the resource fails at
        // once.
        if (dir == null) {
            fragment.setDownloadResource(tag, url, false);
            return;
        }
        // The file name is the hex form of cacheKey's hash; a hash of 255 gives "ff", and a hash
        // of -1 gives "ffffffff".
        File file = new File(dir, Integer.toHexString(cacheKey.hashCode()));
        // An existing file counts as cached and is reported without a request.
        if (!file.exists()) {
            dir.mkdirs();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success answer or a missing body fails before the file is opened, so no
                // file is created.
                if (!response.isSuccessful() || response.body() == null) {
                    fragment.setDownloadResource(tag, url, false);
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
                // A partly written file is removed, so the next run downloads again instead of
                // taking the partial file as cached.
                file.delete();
                fragment.setDownloadResource(tag, url, false);
                return;
            }
        }
        // On success the engine gets the cached file's absolute path, not the URL.
        fragment.setDownloadResource(tag, file.getAbsolutePath(), true);
    }
}

/*
 * Glide calls handles first, so an ImageInfo with a null or empty path is never fetched. It then
 * calls buildLoadData, which turns the path into a full address and an HTTP fetcher. Factory gives
 * Glide a new loader each time and has nothing to release.
 */
package loaders;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import java.io.InputStream;

import app.session.AppPreferences;

/**
 * Loads a ImageInfo's image over HTTP; the viewer data gives image paths on the image server
 * (AppPreferences' image server setting).
 */
public class ImageInfoLoader implements ModelLoader<ImageInfo, InputStream> {
    /**
     * Connect and read timeout for HttpUrlFetcher, 2500 ms or 2.5 seconds.
     */
    private static final int TIMEOUT_MS = 2500;

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageInfo model, int width, int height, @NonNull Options options) {
        // A path with an http or https scheme is already a full address and is kept as it is. Any
        // other path is appended to the image server setting, which is read on each call, so
        // "/a/1.jpg" becomes that server followed by "/a/1.jpg".
        String address = URLUtil.isNetworkUrl(model.getUrl()) ? model.getUrl()
                : AppPreferences.getInstance().getImageServer() + model.getUrl();
        // The cache key is the full address, not the path, so one path under two server settings
        // is cached twice.
        GlideUrl url = new GlideUrl(address);
        return new LoadData<>(url, new HttpUrlFetcher(url, TIMEOUT_MS));
    }

    @Override
    public boolean handles(@NonNull ImageInfo model) {
        return model.getUrl() != null && !model.getUrl().isEmpty();
    }

    public static class Factory implements ModelLoaderFactory<ImageInfo, InputStream> {
        @NonNull
        @Override
        public ModelLoader<ImageInfo, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ImageInfoLoader();
        }

        @Override
        public void teardown() {
        }
    }
}

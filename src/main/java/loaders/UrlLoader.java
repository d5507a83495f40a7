/*
 * Glide builds this loader through Factory. It calls handles to skip a UrlModel whose address is
 * null or empty, then buildLoadData to get an HTTP fetcher for the address. No state is kept
 * between loads.
 */
package loaders;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import models.UrlModel;

import java.io.InputStream;

/**
 * Loads a UrlModel's image address over HTTP.
 */
public class UrlLoader implements ModelLoader<UrlModel, InputStream> {
    /**
     * 2500 ms timeout for connecting and reading.
     */
    private static final int TIMEOUT_MS = 2500;

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull UrlModel model, int width, int height, @NonNull Options options) {
        // Unlike ImageInfoLoader, the address is used unchanged and no server prefix is added, so
        // it must be a full URL.
        GlideUrl url = new GlideUrl(model.getUrl());
        return new LoadData<>(url, new HttpUrlFetcher(url, TIMEOUT_MS));
    }

    @Override
    public boolean handles(@NonNull UrlModel model) {
        return model.getUrl() != null && !model.getUrl().isEmpty();
    }

    public static class Factory implements ModelLoaderFactory<UrlModel, InputStream> {
        @NonNull
        @Override
        public ModelLoader<UrlModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new UrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}

package com.naver.linewebtoon.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import models.UrlModel;

import caching.ImageDiskCacheFactory;

import java.io.InputStream;

import loaders.ImageInfoLoader;

import loaders.UrlLoader;

import modules.BaseGlideModule;

/**
 * The annotation lets Glide's annotation processor find and apply this module at startup.
 */
@GlideModule
public class LineWebtoonGlideModule extends BaseGlideModule {

	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide,
								   @NonNull Registry registry) {
		// Lets Glide load ImageInfo and UrlModel directly as input streams through the custom
		// loaders.
		glide.getRegistry().append(ImageInfo.class, InputStream.class,
				new ImageInfoLoader.Factory());
		glide.getRegistry().append(UrlModel.class, InputStream.class, new UrlLoader.Factory());
	}

	@Override
	public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
		// Replaces Glide's default disk cache with the app's own cache factory.
		builder.setDiskCache(new ImageDiskCacheFactory(context));
	}
}

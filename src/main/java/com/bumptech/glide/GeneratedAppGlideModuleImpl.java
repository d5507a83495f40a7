/*
 * Forwards Glide's startup hooks to one LineWebtoonGlideModule created in the constructor.
 * Options, components and the manifest-parsing switch all come from that module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.common.glide.LineWebtoonGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor makes for the app's @GlideModule (LineWebtoonGlideModule):
 * Glide looks it up by this name when it starts and applies the module's options and components.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final LineWebtoonGlideModule appGlideModule;

    /**
     * The context argument is not used; the module is built without one.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new LineWebtoonGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When this returns false, Glide skips any modules declared in the AndroidManifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module is excluded from registration.
        return Collections.emptySet();
    }
}

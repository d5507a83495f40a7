/*
 * Because isManifestParsingEnabled returns false, Glide skips its manifest scan for old-style
 * modules, and subclasses need no manifest entry.
 */
package modules;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base of the app's Glide module; the module is named in code, not in the manifest.
 */
public abstract class BaseGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

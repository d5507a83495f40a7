package app.core;

import android.app.Activity;

/**
 * Maps an activity to the page name used for it.
 */
public interface PageNameResolver {
    public String getPageName(Activity activity);
}

/*
 * Runs the clear and the size read in doInBackground. Back on the main thread it writes the
 * formatted size as the summary of the cache row given at construction. The fragment is held
 * weakly and checked again before the update, so a screen closed in the meantime gets no change.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.format.Formatter;

import com.naver.linewebtoon.common.util.CacheUtils;

import java.lang.ref.WeakReference;

/**
 * Clears the cache off the main thread, then shows the new cache size on the screen's cache row.
 */
class CacheClearTask extends AsyncTask<Void, Void, Long> {

    private final WeakReference<PreferenceFragment> fragmentRef;
    private final Preference cacheRow;
    private final Context context;

    /**
     * Used by the settings screen, with its removeCachePreference as the row.
     */
    CacheClearTask(SettingFragment fragment) {
        this(fragment, fragment.removeCachePreference);
    }

    CacheClearTask(PreferenceFragment fragment, Preference cacheRow) {
        fragmentRef = new WeakReference<>(fragment);
        this.cacheRow = cacheRow;
        // The application context is taken now, so construction must happen while the fragment is
        // attached; this context can outlive the fragment during the background work.
        context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Long doInBackground(Void... voids) {
        CacheUtils.clearCache(context);
        // The size is measured after clearing, so the row shows what remains.
        return CacheUtils.getCacheSize(context);
    }

    @Override
    protected void onPostExecute(Long size) {
        PreferenceFragment fragment = fragmentRef.get();
        // Skips the update once the fragment is gone or detached.
        if (fragment != null && fragment.isAdded()) {
            // formatFileSize turns the byte count into a readable size.
            cacheRow.setSummary(Formatter.formatFileSize(context, size));
        }
    }
}

package com.naver.linewebtoon.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.naver.linewebtoon.common.util.CacheUtils;

import java.lang.ref.WeakReference;

/**
 * Clears the cache off the main thread, then shows the new cache size on the settings' cache row.
 */
class CacheClearTask extends AsyncTask<Void, Void, Long> {

    private final WeakReference<SettingFragment> fragmentRef;
    private final Context context;

    CacheClearTask(SettingFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Long doInBackground(Void... voids) {
        CacheUtils.clearCache(context);
        return CacheUtils.getCacheSize(context);
    }

    @Override
    protected void onPostExecute(Long size) {
        SettingFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.removeCachePreference.setSummary(Formatter.formatFileSize(context, size));
        }
    }
}

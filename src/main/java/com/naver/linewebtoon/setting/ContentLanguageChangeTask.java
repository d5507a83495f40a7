/*
 * Carries the new language from execute's first argument to onPostExecute through a field.
 * doInBackground deletes the content data through a briefly acquired database helper, reloads the
 * genre stats for the language and clears the new-download-tab flag. The fragment is held weakly.
 * Its language row is re-enabled after every run, and only on success takes the new value and
 * title and updates the stored content language.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

import java.lang.ref.WeakReference;

import app.session.AppPreferences;
import app.session.GenreStatManager;

/**
 * Switches the content language off the main thread: drops the stored content of the old language
 * and loads the genre stats of the new one; then stores the language and shows it on the row, which
 * is enabled again whether or not the switch worked.
 */
class ContentLanguageChangeTask extends AsyncTask<String, Void, Boolean> {

    private final WeakReference<ContentLanguageFragment> fragmentRef;
    private final Context context;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask orders the two.
     */
    private String language;

    ContentLanguageChangeTask(ContentLanguageFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // execute must get the language as its first argument, or this line throws outside the
        // try.
        language = params[0];
        try {
            OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
            try {
                helper.deleteContentData();
            } finally {
                // Released in finally, so each getHelper is matched even when deleteContentData
                // throws.
                OpenHelperManager.releaseHelper();
            }
            // Runs after the deletion, so a failure here leaves the old language's data already
            // deleted while the stored language stays unchanged.
            GenreStatManager.getInstance().loadStats(context, language);
            AppPreferences.getInstance().setHasNewDownloadTab(false);
        } catch (Exception e) {
            // Any exception counts as a failed switch.
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        ContentLanguageFragment fragment = fragmentRef.get();
        // With the fragment gone or the row missing there is nothing to update.
        if (fragment == null || fragment.languagePreference == null) {
            return;
        }
        // Re-enabled on both outcomes, so the row never stays disabled.
        fragment.languagePreference.setEnabled(true);
        if (result) {
            fragment.languagePreference.setValue(language);
            // Comes after setValue, so getEntry gives the label of the new value.
            fragment.languagePreference.setTitle(fragment.languagePreference.getEntry());
            AppPreferences.getInstance().updateContentLanguage(context);
        }
    }
}

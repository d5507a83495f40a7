/*
 * Warms Glide's cache with the mobile thumbnails of one or more card lists on the AsyncTask
 * background thread. The images are then local before the list shows them; nothing is returned or
 * displayed.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;

import java.util.List;

import app.session.AppPreferences;

/** Fetches the thumbnails of a day's cards into Glide's cache ahead of scrolling. */
public class CardHomePrefetchTask extends AsyncTask<List<CardHomeEpisode>, Void, Void> {

    private final Context context;

    public CardHomePrefetchTask(CardHomeDailyFragment fragment) {
        // The application context keeps Glide's downloads from being bound to the fragment's
        // lifecycle, since the fragment may be gone before they finish.
        this.context = fragment.requireContext().getApplicationContext();
    }

    @SafeVarargs
    @Override
    protected final Void doInBackground(List<CardHomeEpisode>... lists) {
        String domain = AppPreferences.getInstance().getImageDomain();
        for (List<CardHomeEpisode> episodes : lists) {
            // Null lists are skipped, so a caller may pass a day that has not loaded yet.
            if (episodes == null) {
                continue;
            }
            for (CardHomeEpisode episode : episodes) {
                if (episode.getThumbnailMobile() != null) {
                    // The full URL is the stored image domain followed by the thumbnail path.
                    // submit() starts the download with no view target.
                    Glide.with(context).downloadOnly().load(domain + episode.getThumbnailMobile()).submit();
                }
            }
        }
        return null;
    }
}

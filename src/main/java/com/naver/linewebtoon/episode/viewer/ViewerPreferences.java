/*
 * Holds one process-wide instance over the private "viewer_preferences" store, built lazily from
 * the application context. setAutoBuy writes the auto-buy flag in the background through apply.
 */
package com.naver.linewebtoon.episode.viewer;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.linewebtoon.LineWebtoonApplication;

/** The viewer's stored settings: the auto-buy choice of the buy dialog. */
public class ViewerPreferences {

    private static final String KEY_AUTO_BUY = "autoBuy";
    private static ViewerPreferences instance;

    private final SharedPreferences preferences;

    private ViewerPreferences(Context context) {
        preferences = context.getSharedPreferences("viewer_preferences", Context.MODE_PRIVATE);
    }

    /**
     * This is synchronized so two first calls cannot build two instances.
     * LineWebtoonApplication.context must be set before the first call.
     */
    public static synchronized ViewerPreferences getInstance() {
        if (instance == null) {
            instance = new ViewerPreferences(LineWebtoonApplication.context);
        }
        return instance;
    }

    public void setAutoBuy(boolean autoBuy) {
        preferences.edit().putBoolean(KEY_AUTO_BUY, autoBuy).apply();
    }
}

/*
 * Static-only gate with a private constructor that checks one episode against the stored teen-mode
 * setting and, when blocked, shows the protection dialog from the view's context.
 */
package com.naver.linewebtoon.launch;

import android.view.View;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import app.session.AppPreferences;

/**
 * Opens a card's episode where the viewer may not: a title not allowed in teen mode
 * (youthModeYn "N" while teen mode is on) shows the teen-mode notice instead.
 */
public final class EpisodeLauncher {

    private EpisodeLauncher() {
    }

    /** True when the click was handled here, so the viewer is not opened. */
    public static boolean tryLaunch(View view, CardHomeEpisode episode, ForwardType forwardType) {
        // Only the exact string "N" blocks; a null or other flag, or teen mode off, returns false.
        if ("N".equals(episode.getYouthModeYn()) && AppPreferences.getInstance().isTeenModel()) {
            ChildrenProtectedDialog.showDialog(view.getContext());
            return true;
        }
        return false;
    }
}

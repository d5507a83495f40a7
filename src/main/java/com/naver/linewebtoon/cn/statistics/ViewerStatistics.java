package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/** Statistics events sent from the viewers. */
public final class ViewerStatistics {

    private ViewerStatistics() {
    }

    /** The title of the shown episode was added to (add) or removed from the favorites, on a page. */
    public static void sendFavoriteEvent(EpisodeViewerData viewerData, String pageWhere, boolean add) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("title_no", viewerData.getTitleNo());
            properties.put("episode_no", viewerData.getEpisodeNo());
            properties.put("page_where", pageWhere);
        } catch (JSONException e) {
            // the properties stay as far as they got
        }
        AnalyticsTracker.trackEvent(add ? DataStatKey.Companion.getLIKE() : DataStatKey.Companion.getLIKE_CANCEL(), properties);
    }
}

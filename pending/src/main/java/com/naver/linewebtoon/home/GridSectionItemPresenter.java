package com.naver.linewebtoon.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.StatisticsTracker2;
import analytics.AnalyticsTracker;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.network.NetworkManager;
import com.naver.linewebtoon.common.util.ImageUtils;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.find.record.ReadRecordChecker;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Handles taps on home-page grid titles and picks the screen to open and the statistics module to
 * report for each section type.
 */
public class GridSectionItemPresenter {
    /**
     * Rank badge drawables, indexed from zero, so index 0 is the first rank badge.
     */
    private static final int[] badges = new int[]{
            R.drawable.home_rank_badge_1,
            R.drawable.home_rank_badge_2,
            R.drawable.home_rank_badge_3,
            R.drawable.home_rank_badge_4,
            R.drawable.home_rank_badge_5,
            R.drawable.home_rank_badge_6
    };

    /**
     * badgeIndex must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException because
     * there are only six badges.
     */
    @BindingAdapter("badge")
    public static void setBadge(final ImageView image, int badgeIndex) {
        image.setImageResource(badges[badgeIndex]);
    }

    /**
     * Held so a tap can dispose a read-record check that is still pending before starting a new
     * one.
     */
    private Disposable mReadRecordTask;

    public void onTitleClick(View view, HomeSectionItem item) {
        // Without a network nothing is launched or tracked; a toast is shown and the tap ends
        // here.
        if (!NetworkManager.getInstance().isNetworkAvailable(view.getContext())) {
            Toast.makeText(view.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }

        HomeEpisodeItem episodeItem = item.getEpisodeItem();
        int position = item.getPosition();
        // Set before the section type is checked, so it is recorded even if no screen opens.
        AppPreferences.getInstance().setTitleClicked(true);
        ForwardType type = findForwardModule(item);
        if (type == null) return;
        // Section type 15 items marked as borrowed open the episode list instead of the viewer.
        if (item.getSectionType() == 15 && episodeItem.isBorrow()) {
            EpisodeDetailActivity.launch(view.getContext(), episodeItem.getTitleNo(), 1);
        } else {
            // The context is cast to Activity, so this throws if the view is not hosted directly
            // by an Activity. Only a "SCROLL" viewer goes through the read-record check.
            itemClickJump((Activity) view.getContext(), episodeItem.getTitleNo(), "SCROLL".equals(episodeItem.getViewer()), type);
        }
        String imgurl = ImageUtils.buildImageUrl(episodeItem.getThumbnail());
        // Content-click statistics use a 1-based position, so the first item reports 1. The
        // Analytics events below pass the raw 0-based position.
        StatisticsTracker2.trackContentClick(type.getForwardPage(), type.getGetForwardModule(), position + 1, episodeItem.getTitle(), String.valueOf(episodeItem.getTitleNo()), imgurl);
        switch (item.getSectionType()) {
            case 2:
                AnalyticsTracker.sendPositionEvent("Discovery", "DongmanRecommendContent", position, String.valueOf(episodeItem.getTitleNo()));
                // Only positions 0 and 1 send the extra event, named "Recommend1_..." or
                // "Recommend2_...".
                if (position <= 1) {
                    AnalyticsTracker.sendEvent("Discovery", "Recommend" + (position + 1) + "_" + episodeItem.getTitle());
                }
                break;
            case 3:
                AnalyticsTracker.sendPositionEvent("Discovery", "NewContent", position, String.valueOf(episodeItem.getTitleNo()));
                if (position == 0) {
                    AnalyticsTracker.sendEvent("Discovery", "NewContent_TheFirstThumbnail");
                }
                break;
            case 10:
                // The cast expects a String section name; any other type throws
                // ClassCastException. Names that match none of the three below send no event.
                String title = (String) item.getSectionName();
                if (TextUtils.equals("上升榜", title)) {
                    AnalyticsTracker.sendEvent("Discovery", "RankingWeeklyContent");
                } else if (TextUtils.equals("新作榜", title)) {
                    AnalyticsTracker.sendEvent("Discovery", "RankingNewContent");
                } else if (TextUtils.equals("总榜", title)) {
                    AnalyticsTracker.sendEvent("Discovery", "RankingTotalContent");
                }
                break;
            case 6:
                // Throws if the section name is null. Underscores are removed, so "ACTION_FANTASY"
                // becomes "actionfantasy".
                String tag = ((String) item.getSectionName()).toLowerCase();
                tag = tag.replace("_", "");
                AnalyticsTracker.sendEvent("Discovery", "GenreContent_" + tag);
                break;
            case 12:
                AnalyticsTracker.sendPositionEvent("Discovery", "CustomizingContent", position, String.valueOf(episodeItem.getTitleNo()));
                break;

        }
    }

    /**
     * Never returns null, because unknown section types map to ORTHER. The rank and genre entries
     * are shared enum constants, and setting their module changes that value for every later use
     * of them.
     */
    private ForwardType findForwardModule(HomeSectionItem item) {
        ForwardType type = null;
        switch (item.getSectionType()) {
            case 2:
                type = ForwardType.DISCOVER_RECOMMEND;
                break;
            case 3:
                type = ForwardType.DISCOVER_NEWTITLE;
                break;
            case 10:
                type = ForwardType.DISCOVER_RANK;
                type.setGetForwardModule(String.valueOf(item.getSectionName()));
                break;
            case 6:
                type = ForwardType.DISCOVER_GENRE;
                type.setGetForwardModule(getGenreName(item));
                break;
            case 12:
                type = ForwardType.DISCOVER_GUESS_LIKE;
                break;
            case 16:
                type = ForwardType.DISCOVER_FOLLOW_UP;
                // Follow-up items whose synopsis equals the "recommend for you" string are
                // reported under their own type.
                String title = item.getEpisodeItem().getShortSynopsis();
                if (TextUtils.equals(title, LineWebtoonApplication.getInstance().getResources().getString(R.string.home_follow_up_recommend_for_you)))
                    type = ForwardType.DISCOVER_RECOMMEND_FOR_YOU;
                break;
            case 15:
                type = ForwardType.DISCOVER_READ_AHEAD;
                break;
            default:
                type = ForwardType.ORTHER;
                break;
        }
        return type;
    }

    //查看是否需要阅读记录
    private void itemClickJump(final Activity context, final int titleNo, boolean isDirection2, ForwardType type) {
        // Only this branch is asynchronous. The viewer assistant opens when the title has no read
        // record, and the viewer opens when it has one.
        if (isDirection2) {
            if (mReadRecordTask != null && !mReadRecordTask.isDisposed()) {
                mReadRecordTask.dispose();
            }
            mReadRecordTask = ReadRecordChecker.Companion.checkReadRecord(context, titleNo, isReadRecord -> {
                if (!isReadRecord) {
                    ViewerAssistantActivity.Companion.launch(context, titleNo, type, 1);
                } else {
                    WebtoonViewerActivity.launch(context, titleNo, 0, false, type);
                }
            });
        } else {
            WebtoonViewerActivity.launch(context, titleNo, 0, false, type);
        }
    }

    /**
     * Returns "" when the name or extra is missing, or when the cast or lookup fails, including a
     * genre absent from the map.
     */
    private String getGenreName(HomeSectionItem item) {
        if (item.getSectionName() == null || item.getExtra() == null) return "";
        String name;
        try {
            name = ((Map<String, Genre>) item.getExtra()).get((String) item.getSectionName()).getName();
        } catch (Exception e) {
            name = "";
        }
        return name;
    }
}

package com.naver.linewebtoon.episode.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.challenge.model.ChallengeTitleResult;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.model.ViewerDataFactory;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerFragment;
import com.naver.linewebtoon.promote.PromotionHelper;
import com.naver.linewebtoon.challenge.title.ChallengeTitleRequest;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import logging.Logger;

/**
 * Viewer for challenge (discover) titles: it loads the title first if needed, then episode info,
 * and shows it in a vertical scroll fragment.
 */
@NBSInstrumented
public class ChallengeViewerActivity extends ViewerActivity<ChallengeTitle, EpisodeViewerData> {

    private ViewerFragment viewerFragment;
    private PatreonAuthorInfo patreonAuthorInfo;
    private PromotionHelper promotionHelper;


    /**
     * A new fragment replaces any existing one in viewer_container each call; the
     * allowing-state-loss commit avoids a crash when called after state is saved.
     */
    protected void addViewerFragment() {
        viewerFragment = new VerticalViewerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("titleType", TitleType.CHALLENGE.name());
        arguments.putParcelable("patreon_info", patreonAuthorInfo);
        viewerFragment.setArguments(arguments);
        fragmentManager.beginTransaction().replace(R.id.viewer_container, viewerFragment)
                .setTransition(4097).commitAllowingStateLoss();
    }

    protected void loadEpisodeInfo() {
        // The logged-in and anonymous states use different endpoints for the same episode info.
        final String requestApi = UrlHelper.getUrl(LoginManager.isLoggedIn()
                ? R.id.api_challenge_episode_info_logined
                : R.id.api_challenge_episode_info_anonymous, getTitleNo(), getEpisodeNo());
        final Request request = new GsonRequest2<>(requestApi,
                EpisodeViewInfo.ResultWrapper.class, new Response.Listener<EpisodeViewInfo.ResultWrapper>() {

            @Override
            public void onResponse(EpisodeViewInfo.ResultWrapper result) {
                if (result == null)
                    return;
                // A known Patreon info is kept when the episode response lacks one, so a null in
                // this response never clears a value the title request set.
                if (patreonAuthorInfo == null || result.getPatreonAuthorInfo() != null) {
                    patreonAuthorInfo = result.getPatreonAuthorInfo();
                }
                EpisodeViewInfo episodeViewInfo = result.getEpisodeInfo();
                // The episode number is forced to the one this activity requested, overriding
                // whatever the response holds.
                episodeViewInfo.setEpisodeNo(getEpisodeNo());

                EpisodeViewerData viewerData = ViewerDataFactory.createViewerData(
                        getViewerTitle(), episodeViewInfo);
                applyViewerData(viewerData);

                // The Patreon info is set before the viewer data, so the fragment has it when the
                // data arrives.
                viewerFragment.setPatreonAuthorInfo(patreonAuthorInfo);
                viewerFragment.setViewerData(viewerData);
                // Language is applied only when a title is already loaded.
                if (getViewerTitle() != null) {
                    viewerFragment.setTitleLanguage(getViewerTitle().getLanguage());
                    applyLanguage(getViewerTitle().getLanguage());
                }
                Logger.debug("AppIndexing : ChallengeViewerActivity : " + getString(R.string.app_indexing_viewer,
                        viewerData.getTitleName(),
                        String.valueOf(viewerData.getEpisodeNo()),
                        viewerData.getEpisodeTitle()));
            }
        }, this);
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    protected void loadChallengeTitle() {
        Request<ChallengeTitleResult> challengeTitleRequest = new ChallengeTitleRequest(getTitleNo(),
                new Response.Listener<ChallengeTitleResult>() {
                    @Override
                    public void onResponse(ChallengeTitleResult challengeTitleResult) {
                        // A null title response counts as a load failure; a null episode info
                        // response is just ignored.
                        if (challengeTitleResult == null) {
                            onLoadFailed();
                            return;
                        }
                        onTitleLoaded(challengeTitleResult.getTitleInfo());
                        // The Patreon info is stored after onTitleLoaded, which already starts
                        // loadEpisodeInfo; the episode response can still set it, or keep it if
                        // its own value is null.
                        patreonAuthorInfo = challengeTitleResult.getPatreonAuthorInfo();
                    }
                }, this);
        challengeTitleRequest.setTag(requestTag);
        RequestQueueManager.getInstance().add(challengeTitleRequest);
    }

    @Override
    protected ViewerCallback getViewerFragment() {
        return viewerFragment;
    }

    @Override
    protected Episode buildEpisode() {
        Episode episode = new Episode();
        episode.setTitleNo(getTitleNo());
        episode.setEpisodeNo(getEpisodeNo());
        episode.setEpisodeTitle(viewerData.getEpisodeTitle());
        episode.setEpisodeSeq(viewerData.getEpisodeSeq());
        episode.setThumbnailImageUrl(viewerData.getEpisodeThumbnail());
        episode.setTitleType(getTitleType().name());
        return episode;
    }

    @Override
    protected RecentEpisode buildRecentEpisode() {
        return new RecentEpisode.Builder(viewerData).titleType(TitleType.CHALLENGE.name()).build();
    }

    @Override
    protected TitleType getTitleType() {
        return TitleType.CHALLENGE;
    }

    @Override
    public String getFavoriteAddApi() {
        return UrlHelper.getUrl(R.id.api_challenge_favorite_add, getTitleNo(), null);
    }

    @Override
    public String getFavoriteCancelApi() {
        return UrlHelper.getUrl(R.id.api_challenge_favorite_remove, getTitleNo());
    }

    @Override
    public String getFavoriteLimitExceedMessage() {
        return getString(R.string.favorite_exceed_count_challenge);
    }

    @Override
    public String getFavoriteStatusApi() {
        return UrlHelper.getUrl(R.id.api_challenge_favorite_get, getTitleNo());
    }

    @Override
    public void requestViewerData() {
        // Both numbers must be non-negative; otherwise a toast is shown and nothing is requested.
        if (getTitleNo() > -1 && getEpisodeNo() > -1) {
            showLoading();
        } else {
            showToast(R.string.cant_load_info_msg);
            Logger.error("Invalid Viewer Arguments TitleNo(%d), EpisodeNo(%d)",
                    getTitleNo(), getEpisodeNo());
            return;
        }

        // The title fetch is skipped only if the loaded title matches the requested title number.
        if (getViewerTitle() != null && getViewerTitle().getTitleNo() == getTitleNo()) {
            loadEpisodeInfo();
        } else {
            // 加载发现标题
            loadChallengeTitle();
        }

    }

    @Override
    public void onPreRender() {
        // A fresh fragment is added before the parent's render hooks, both before and after
        // rendering.
        addViewerFragment();
        super.onPreRender();
    }

    @Override
    public void onPostRender() {
        addViewerFragment();
        super.onPostRender();
    }


    @Override
    public void onBackPressed() {
        // When opened from a push, the episode list is launched as well, and the normal back
        // handling still runs afterward.
        if (getIntent() != null && getIntent().getBooleanExtra("come_from_push", false)) {
            // 发现 push 启动，返回到作品列表页面主页面
            ChallengeEpisodeListActivity.launch(this, getTitleNo());
        }
        super.onBackPressed();
    }

    @Override
    public void onClickEpisodeLike(View v) {
        super.onClickEpisodeLike(v);
        EventTracker.trackEvent(getAnalyticsScreenName(), "Like");
        // Checks the like state after the parent handler runs; the reward log is sent only when
        // isLikeIt is false at that point.
        if (!viewerData.isLikeIt()) {
            logLikeItForReward(viewerData.getTitleNo(), viewerData.getEpisodeNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ChallengeViewerActivity.class.getName());
        super.onCreate(savedInstanceState);

        // On restore the existing fragment is reused instead of adding a second one.
        if (savedInstanceState != null) {
            viewerFragment = (ViewerFragment) fragmentManager.findFragmentById(R.id.viewer_container);
        } else {
            addViewerFragment();
        }

        promotionHelper = new PromotionHelper(this, "vic.");
        // Promotions are created but disabled for this viewer, consistent with isPromotionTarget
        // returning false.
        promotionHelper.setEnabled(false);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Downloading is not offered for challenge titles.
        menu.findItem(R.id.action_download).setVisible(false);
        return result;
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged for this activity are cancelled before destruction, so their
        // callbacks do not touch released state.
        RequestQueueManager.getInstance().cancelAll(this.requestTag);
        super.onDestroy();
        // Runs after super.onDestroy, so promotionHelper must not be needed by the parent
        // teardown.
        promotionHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        promotionHelper.onPause();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ChallengeViewerActivity.class.getName());
        super.onResume();
        promotionHelper.setActive(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void pausePromotion() {
        promotionHelper.pause();
    }

    @Override
    protected void onRecreateViewer() {
        addViewerFragment();
    }

    @Override
    public void resumePromotion() {
        promotionHelper.resume();
    }

    @Override
    public void onViewerDataLoaded(EpisodeViewerData viewerData) {
        super.onViewerDataLoaded(viewerData);
        loadViewer(viewerData, ViewerType.SCROLL, false);
    }

    private void logLikeItForReward(int titleNo, int episodeNo) {
        final String requestApi = UrlHelper.getUrl(R.id.api_likeit_log_for_reward, titleNo, episodeNo);// title_no, episode_no
        final Request request = new GsonRequest2<>(requestApi, String.class, new Response.Listener<String>() {

            @Override
            public void onResponse(String like) {
                // Once the reward like is logged, the promotion helper is deactivated.
                if (promotionHelper != null) {
                    promotionHelper.setActive(false);
                }
            }
        });
        request.setTag(this.requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    protected void onTitleLoaded(ChallengeTitle challengeTitle) {
        super.onTitleLoaded(challengeTitle);
        if (getViewerTitle() != null) {
            // The tracking label is the title name prefixed with challenge_.
            trackTitle("challenge_" + getViewerTitle().getTitleName());
            loadEpisodeInfo();
        }
    }

    @Override
    public boolean isPromotionTarget() {
        return false;
    }

    /**
     * Starts the viewer with only title and episode numbers, so the title is always fetched on
     * first load.
     */
    public static void start(Context context, int titleNo, int episodeNo) {
        Intent intent = new Intent(context, ChallengeViewerActivity.class);
        intent.putExtra("titleNo", titleNo);
        intent.putExtra("episodeNo", episodeNo);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ChallengeViewerActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ChallengeViewerActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ChallengeViewerActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ChallengeViewerActivity.class.getName());
        super.onStop();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "DiscoverViewer";
    }
}

package com.naver.linewebtoon.title.challenge.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.ContentFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.AuthErrorListener;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.episode.list.model.RisingStarVoteStatus;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.title.challenge.request.ChallengeCollectionRequest;
import com.naver.linewebtoon.title.challenge.model.ChallengeHomeCollection;
import com.naver.linewebtoon.title.challenge.model.ChallengeImageBanner;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChallengeHomeFragment extends ContentFragment {

    /**
     * One tag is shared by the collection, vote and vote-status requests, so the cancelAll in
     * onDestroy drops every request still in flight from this fragment.
     */
    private static final Object collectionTag = "ChallengeHomeFragment_collection";

    View emptyView;

    private View progressCover;

    ChallengeHomeAdapter homeAdapter;

    private ViewGroup container;

    private ChallengeHomeCollection collection;

    /**
     * Set before a vote request is queued and cleared in both its success and error callbacks, so
     * only one vote request is outstanding at a time.
     */
    boolean votePending = false;

    private ChallengeHomeListener listener = new ChallengeHomeListener() {
        @Override
        public void onChallengeTitleClick(int titleNo) {
            if (titleNo <= 0) {
                return;
            }
            startActivity(ChallengeEpisodeListActivity.createIntent(getActivity(), titleNo));
        }

        @Override
        public void onEpisodeListClick(int titleNo) {
            if (titleNo <= 0) {
                return;
            }
            EpisodeDetailActivity.launch(getActivity(), titleNo);
        }

        @Override
        public void onWebUrlClick(String url, boolean applyParams, boolean withActionBar) {
            if (!URLUtil.isNetworkUrl(url)) {
                return;
            }
            String closeUrl = "/close";

            Intent intent = WebViewerActivity.createIntent(getActivity(), url, closeUrl, applyParams, true);
            getActivity().startActivity(intent);
        }

        @Override
        public void onRisingStarVoteClick(int titleNo) {
            if (titleNo <= 0) {
                return;
            }
            requestRisingStarVote(titleNo);
        }
    };

    /**
     * The checks run in order: no vote outside the Rising Star period, a login prompt for guests,
     * and nothing while a previous vote is pending.
     */
    private void requestRisingStarVote(int titleNo) {
        Logger.debug("is Rising Star Promotion Period : " + (PromotionManager.getInstance().isRisingStarPeriod() ? "true" : "false"));
        if (!PromotionManager.getInstance().isRisingStarPeriod()) {
            // 활성중인 프로모션이 없음.
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return;
        }
        if (votePending) {
            // 중복 투표 호출 방지
            return;
        }
        votePending = true;
        ApiRequest<RisingStarVoteStatus> apiRequest = new ApiRequest<RisingStarVoteStatus>(UrlHelper.getUrl(R.id.api_rising_star_vote, titleNo),
                RisingStarVoteStatus.class, new Response.Listener<RisingStarVoteStatus>() {
            @Override
            public void onResponse(RisingStarVoteStatus response) {
                // This is cleared before the isAdded check, so a response that arrives after the
                // fragment is detached still allows the next vote.
                votePending = false;
                if (!isAdded() || response == null) {
                    return;
                }
                // The status list is refreshed even when the response has no message; the toast
                // only appears when the server sends a message.
                requestRisingStarVoteStatusList();
                if (TextUtils.isEmpty(response.getVoteStatusMessage())) {
                    return;
                }
                ToastHelper.show(getActivity(), response.getVoteStatusMessage(), Toast.LENGTH_SHORT);
            }
        }, new AuthErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // This is cleared after the base listener has handled the error, and before the
                // activity check, so a detached fragment does not stay locked.
                votePending = false;
                if (getActivity() == null) {
                    return;
                }
                // An authentication failure sends the user to log in again; other errors only
                // reach the base listener.
                if (error.getCause() instanceof AuthException) {
                    LoginManager.requestLogin(getActivity());
                }
            }
        });
        apiRequest.setTag(collectionTag);
        RequestQueueManager.getInstance().add(apiRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_home_titles, container, false);
        this.container = (ViewGroup) view.findViewById(R.id.vertical_container);
        emptyView = view.findViewById(R.id.empty);
        // Tapping the empty view retries the load, with the progress cover shown until the request
        // ends.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                showProgress();
                requestCollection();
                emptyView.setVisibility(View.GONE);
            }
        });
        progressCover = view.findViewById(R.id.progress_cover_view);
        // Returning true consumes every touch, so the content underneath cannot be tapped while
        // loading.
        progressCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 이벤트를 차단한다
                return true;
            }
        });
        showProgress();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore the collection is rebuilt from the JSON cached in preferences, not from the
        // bundle. The flag only records whether that cache was null when the state was saved.
        if (savedInstanceState != null) {
            boolean empty = savedInstanceState.getBoolean("HomeDataEmpty");
            if (empty) {
                collection = null;
            } else {
                collection = new Gson().fromJson(AppPreferences.getInstance().getChallengeHomeData(), ChallengeHomeCollection.class);
            }
        }
        // A fresh start, or a restore with no cached data, loads from the network; otherwise the
        // cached copy is shown without a request.
        if (collection == null) {
            requestCollection();
        } else {
            showCollection(collection);
            hideProgress();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("HomeDataEmpty", AppPreferences.getInstance().getChallengeHomeData() == null);
    }

    final void requestCollection() {
        ChallengeCollectionRequest collectionRequest = new ChallengeCollectionRequest(new Response.Listener<ChallengeHomeCollection>() {
            @Override
            public void onResponse(ChallengeHomeCollection collection) {
                showCollection(collection);
                hideProgress();
                // The response is cached after it is shown, so a later failure or restore can
                // reuse it.
                AppPreferences.getInstance().setChallengeHomeData(new Gson().toJson(collection));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.error(volleyError);
                // Fall back to the cached home data
                String challengeHomeData = AppPreferences.getInstance().getChallengeHomeData();
                // With no usable cache the empty view is shown; otherwise the last cached
                // collection is shown in place of live data.
                if (TextUtils.isEmpty(challengeHomeData)) {
                    showEmptyView();
                } else {
                    showCollection(new Gson().fromJson(challengeHomeData, ChallengeHomeCollection.class));
                }
                hideProgress();
            }
        });
        collectionRequest.setTag(collectionTag);
        RequestQueueManager.getInstance().add(collectionRequest);
    }

    private void showCollection(ChallengeHomeCollection collection) {
        // Sections are appended to the container without clearing it first. Calling this twice
        // while attached adds a second copy of every section.
        if (!isAdded() || collection == null || ChallengeManager.getInstance().isEnabled()
                ) {
            return;
        }
        this.collection = collection;

        // A new adapter replaces any earlier one, and vote-status updates only reach the most
        // recent adapter.
        homeAdapter = new ChallengeHomeAdapter(getActivity(), container, listener);
        View mostLiked = homeAdapter.createView(collection);
        if (mostLiked != null) {
            // Section type 0 shows the recommended titles, type 2 the rising star titles
            int stringResId = homeAdapter.getSectionType() == 0
                              ? R.string.challenge_home_recommend_title
                              : R.string.challenge_home_rising_star;
            homeAdapter.setTitle(getString(stringResId));
            container.addView(mostLiked);
            // Vote statuses are fetched only when the rising star section is shown and a promotion
            // is running.
            if (homeAdapter.getSectionType() == 2 && PromotionManager.getInstance().isRisingStarPeriod()) {
                requestRisingStarVoteStatusList();
            }
        }

        // Banner - RisingStarContestBanner
        BannerSection bannerSection = new BannerSection(getActivity(), container, listener);
        ChallengeImageBanner bannerData = collection.getRisingStarContestBanner();
        // The contest banner takes priority. The general banner is the fallback, and only the
        // fallback gets the "PatreonBanner" tracking name.
        if (bannerData == null) {
            bannerData = collection.getBanner();
            bannerSection.setTrackingName("PatreonBanner");
        }
        View bannerView = bannerSection.createView(bannerData);
        if (bannerView != null) {
            container.addView(bannerView);
        }

        TitleListSection weeklyHotSection = new TitleListSection(getActivity(), container, listener);
        weeklyHotSection.setTrackingName("WeeklyHotContent");
        View weeklyHotView = weeklyHotSection.createView(collection.getWeeklyHotTitleList());
        // The title is set after createView; the section is expected to apply it to the view it
        // has already built.
        weeklyHotSection.setTitle(getString(R.string.challenge_home_weekly_hot));
        if (weeklyHotView != null) {
            container.addView(weeklyHotView);
        }

        View popularByGenreView = new PopularGenreSection(getActivity(), container, listener).createView(collection.getPopularByGenreList());
        if (popularByGenreView != null) {
            container.addView(popularByGenreView);
        }

        // 精选
        PromotedSection promotedSection = new PromotedSection(getActivity(), container, listener);
        View promotedTitleList = null;
        // The promoted section is built only when its list object exists. Otherwise
        // promotedTitleList stays null and nothing is added.
        if (collection.getPromotedChallengeTitleList() != null) {
            promotedTitleList = promotedSection.createView(collection.getPromotedChallengeTitleList().getTitleList());
            promotedSection.setTitle(getString(R.string.challenge_home_promoted));
            promotedSection.setInAppUrl(collection.getPromotedChallengeTitleList().getInAppUrl());
            promotedSection.setTrackingName("DiscoverFeatured");
        }

        if (promotedTitleList != null) {
            container.addView(promotedTitleList);
        }

        // 上届 Rising Star Contest
        TitleListSection pastRisingStarContestTitleList = new TitleListSection(getActivity(), container, listener);
        View pastRisingStarContestTitleView = pastRisingStarContestTitleList.createView(collection.getPastRisingStarContestWinnerTitleList());
        pastRisingStarContestTitleList.setTitle(getString(R.string.challenge_home_rising_star));
        pastRisingStarContestTitleList.setMoreUrl(collection.getPastRisingStarContestMoreUrl());
        pastRisingStarContestTitleList.setTrackingName("RisingStarContent");
        if (pastRisingStarContestTitleView != null) {
            container.addView(pastRisingStarContestTitleView);
        }
    }

    final void requestRisingStarVoteStatusList() {
        ApiRequest<List> request = new RisingStarVoteStatusListRequest(
                this,
                UrlHelper.getUrl(R.id.api_rising_star_vote_status_list, contentLanguage.getLocale()),
                new Response.Listener<List>() {
                    @Override
                    public void onResponse(List response) {
                        // A null or empty list, or the lack of an adapter, leaves the current
                        // titles as they are. The raw list is cast to ArrayList for the adapter.
                        if (response == null) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(response)) {
                            return;
                        }
                        if (homeAdapter == null) {
                            return;
                        }
                        homeAdapter.updateRisingStarTitles((ArrayList) response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.warn(error);
            }
        });
        request.setTag(collectionTag);
        RequestQueueManager.getInstance().add(request);
    }

    final void showEmptyView() {
        if (!isAdded()) {
            return;
        }

        // The stub is inflated only when no empty view exists yet. After inflation, emptyView
        // points at the inflated view, so this happens once.
        if (emptyView == null && getView() != null) {
            ViewStub viewStub = (ViewStub) getView().findViewById(R.id.empty_stub);
            emptyView = viewStub.inflate().findViewById(R.id.empty_view);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        // The null check covers calls from network callbacks that arrive before onCreateView has
        // run.
        if (progressCover != null) {
            progressCover.setVisibility(View.GONE);
        }
    }

    final void showProgress() {
        if (progressCover != null) {
            progressCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestQueueManager.getInstance().cancelAll(collectionTag);
    }
}

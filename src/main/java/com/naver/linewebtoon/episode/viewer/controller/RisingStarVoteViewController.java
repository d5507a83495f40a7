package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiErrorListener;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.episode.list.model.RisingStarVoteStatus;
import com.naver.linewebtoon.promote.PromotionManager;

import java.util.Locale;

/**
 * One controller serves two buttons: the vote button in the viewer and the go-to-vote button in
 * the episode list. getButton().getId() tells them apart.
 */
public class RisingStarVoteViewController extends BaseVoteViewController {

    public static enum VoteStatus {
        ENABLE(R.string.rising_vote_enable),
        DISABLE(R.string.rising_vote_disable),
        DONE(R.string.rising_vote_done),
        HIDE(R.string.rising_vote_disable);

        private int resId;

        private VoteStatus(int resId) {
            this.resId = resId;
        }

        /**
         * A null or unknown name falls back to HIDE.
         */
        public static VoteStatus findByName(String name) {
            VoteStatus status;
            try {
                status = name != null ? VoteStatus.valueOf(name.toUpperCase(Locale.ENGLISH)) : null;
            } catch (IllegalArgumentException e) {
                status = null;
            }
            return status == null ? VoteStatus.HIDE : status;
        }

        public int getResId() {
            return resId;
        }
    }

    private int titleNo;
    private RisingStarVoteStatus risingStarStatus;
    private View rootView;
    private View goToVoteView;

    public RisingStarVoteViewController(Activity activity, int titleNo) {
        super(activity);
        this.titleNo = titleNo;
    }

    @Override
    protected int getViewId() {
        return R.id.rising_star_vote;
    }

    /**
     * Does nothing before a status has been received, because the link URLs come from the server
     * reply.
     */
    private void openVoteLink(boolean isViewer) {
        if (risingStarStatus != null) {
            WebViewerActivity
                    .launch(getActivity(), isViewer ? risingStarStatus.getViewerLinkUrl() : risingStarStatus
                            .getEpisodeListLinkUrl());
        }
    }

    private String buildVoteStatusUrl() {
        return UrlHelper.getUrl(R.id.api_rising_star_vote_status, titleNo);
    }

    private String buildVoteUrl() {
        return UrlHelper.getUrl(R.id.api_rising_star_vote, titleNo);
    }

    /**
     * Logs the period check and then returns the same PromotionManager value it logged.
     */
    private boolean isPromotionActive() {
        logging.Logger.log("is Rising Star Promotion Period : "
                + (PromotionManager.getInstance().isRisingStarPromotionPeriod() ? "true" : "false"));
        return PromotionManager.getInstance().isRisingStarPromotionPeriod();
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** The episode list's go-to-vote button (rising_star_goto_vote), which stands for the viewer's vote button. */
    public void setGoToVoteView(View goToVoteView) {
        this.goToVoteView = goToVoteView;
        goToVoteView.setOnClickListener(this);
    }

    @Override
    protected Button getButton() {
        return goToVoteView != null ? (Button) goToVoteView : super.getButton();
    }


    /**
     * The order matters: the promotion period is checked first, then login, then network. A
     * logged-out user is sent to login before any request is made.
     */
    @Override
    public void submitVote() {
        if (!isPromotionActive()) {
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }

        Request request = new GsonRequest2<>(
                buildVoteUrl(), RisingStarVoteStatus.class,
                new Response.Listener<RisingStarVoteStatus>() {
                    @Override
                    public void onResponse(RisingStarVoteStatus data) {
                        hideProgress();
                        if (getActivity() == null || data == null)
                            return;

                        // isSubmitted is true here, so only the button is updated. The root
                        // panel's visibility and texts are left as they were before the vote.
                        applyVoteStatus(data, true);
                        if (!TextUtils.isEmpty(data.getVoteStatusMessage())) {
                            ToastUtils.showToast(getActivity(), data.getVoteStatusMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                },
                new ApiErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        hideProgress();
                        if (getActivity() == null)
                            return;
                        // An auth error on submit means the session has expired, so the user is
                        // sent to login again.
                        if (error.getCause() instanceof AuthException) {
                            LoginManager.requestLogin(getActivity());
                            return;
                        }
                    }
                });
        request.setTag(REQUEST_TAG);
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void fetchVoteStatus() {
        if (!isPromotionActive()) {
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }
        // 상태 페이지 없음
        if (buildVoteStatusUrl() == null) {
            return;
        }

        Request request = new GsonRequest2<>(
                buildVoteStatusUrl(), RisingStarVoteStatus.class,
                new Response.Listener<RisingStarVoteStatus>() {
                    @Override
                    public void onResponse(RisingStarVoteStatus data) {
                        hideProgress();
                        logging.Logger.log(data);
                        if (getActivity() == null || data == null)
                            return;

                        applyVoteStatus(data, false);
                    }
                },
                new ApiErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        hideProgress();
                    }
                });
        request.setTag(REQUEST_TAG);
        RequestQueueManager.getInstance().add(request);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Re-applies the stored status as if it had just been fetched, so the panel texts are rebuilt
     * too. It does nothing until the first status arrives.
     */
    public void reapplyVoteStatus() {
        if (risingStarStatus != null) {
            applyVoteStatus(risingStarStatus, false);
        }
    }

    /**
     * risingStar must not be null. The status is stored before the view checks so that
     * reapplyVoteStatus and openVoteLink can use it later.
     */
    public void applyVoteStatus(final RisingStarVoteStatus risingStar, boolean isSubmitted) {
        VoteStatus status = VoteStatus.findByName(risingStar.getStatus());
        this.risingStarStatus = risingStar;
        if (getActivity() != null && getButton() != null) {
            int visibility = View.VISIBLE;

            // viewer voting
            if(getButton().getId() == R.id.rising_star_vote){
                switch (status) {
                    case ENABLE:
                        getButton().setSelected(false);
                        getButton().setActivated(true);

                        getButton().setText(getActivity().getString(status.getResId()));
                        // The text colours are ARGB hex values: "#40353535" and "#6628dc18" carry
                        // alpha bytes of 0x40 and 0x66, which give faded versions of the dark and
                        // green colours.
                        getButton().setTextColor(Color.parseColor("#28dc18"));
                        break;
                    case DISABLE:
                        getButton().setSelected(false);
                        getButton().setActivated(false);

                        getButton().setText(getActivity().getString(status.getResId()));
                        getButton().setTextColor(Color.parseColor("#40353535"));
                        break;
                    case DONE:
                        getButton().setSelected(true);
                        getButton().setActivated(false);

                        getButton().setText(getActivity().getString(status.getResId()));
                        getButton().setTextColor(Color.parseColor("#6628dc18"));
                        break;
                    case HIDE:
                        visibility = View.GONE;
                        break;
                }
            }

            // The go-to-vote button keeps its text and state and only hides on HIDE.
            if(getButton().getId() == R.id.rising_star_goto_vote){
                if(status == VoteStatus.HIDE){
                    visibility =  View.GONE;
                }
            }

            // After a submit the whole panel is left alone; visibility and texts change only on a
            // fetch or a reapply.
            if(!isSubmitted){
                // getRootView() must have been set through setRootView before any non-submitted
                // apply, or this line throws a NullPointerException.
                getRootView().setVisibility(visibility);
                TextView titleTv = (TextView) getRootView().findViewById(R.id.rising_star_title);
                TextView bodyTv = (TextView) getRootView().findViewById(R.id.rising_star_body);

                View linkTv = getRootView().findViewById(R.id.rising_star_link);
                // The link view is present only in the viewer layout, so its presence decides
                // between the viewer texts and the episode-list texts.
                if(linkTv != null){
                    ((TextView) linkTv).setText(risingStar.getViewerLinkMessage());
                    linkTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.sendEvent("DiscoverViewer", "RisingStarInfo");
                            openVoteLink(true);
                        }
                    });
                    titleTv.setText(risingStar.getViewerTitleMessage());
                    bodyTv.setText(risingStar.getViewerBodyMessage());

                }else{
                    titleTv.setText(risingStar.getEpisodeListTitleMessage());
                    bodyTv.setText(risingStar.getEpisodeListBodyMessage());
                }
            }
        }
    }

    @Override
    protected void onButtonClicked(Button button) {
        if (button == null)
            return;

        // Only the viewer button submits a vote. The episode-list button opens the web page for
        // voting instead.
        if (button.getId() == R.id.rising_star_vote) {
            EventTracker.sendEvent("DiscoverViewer", "RisingStarVote");
            submitVote();
        } else if (button.getId() == R.id.rising_star_goto_vote) {
            EventTracker.sendEvent("DiscoverEpisodeList", "RisingStarVote");
            openVoteLink(false);
        }
    }
}

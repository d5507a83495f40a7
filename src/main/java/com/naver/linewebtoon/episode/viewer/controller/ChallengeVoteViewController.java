package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.network.ApiErrorListener;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.model.VoteResponse;
import com.naver.linewebtoon.promote.PromotionManager;

import java.util.Locale;

/**
 * Shows a vote button for one challenge title and keeps it in step with the server's vote status
 * for that title.
 */
public class ChallengeVoteViewController extends BaseVoteViewController {

    public static enum VoteStatus {
        ENABLE(R.string.challenge_title_vote_enable),
        DISABLE(R.string.challenge_title_vote_disable),
        DONE(R.string.challenge_title_vote_completed),
        /**
         * HIDE reuses the disable text only so every constant has a string; the button is set to
         * GONE in that state anyway.
         */
        HIDE(R.string.challenge_title_vote_disable);

        private int resId;

        private VoteStatus(int resId) {
            this.resId = resId;
        }

        /**
         * A null name, or a name that matches no constant, falls back to HIDE.
         */
        public static VoteStatus findByName(String name) {
            VoteStatus status = null;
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
    private VoteStatus currentStatus;

    public ChallengeVoteViewController(Activity activity, int titleNo) {
        super(activity);
        this.titleNo = titleNo;
    }

    @Override
    protected int getViewId() {
        return R.id.title_vote;
    }

    private String buildVoteStatusUrl() {
        Locale locale = AppPreferences.getInstance().getContentLanguage().getLocale();
        return UrlHelper.getUrl(R.id.challenge_title_vote_status, titleNo, locale);
    }

    private String buildVoteUrl() {
        Locale locale = AppPreferences.getInstance().getContentLanguage().getLocale();
        return UrlHelper.getUrl(R.id.challenge_title_vote, titleNo, locale);
    }

    private boolean isPromotionActive() {
        return PromotionManager.getInstance().isChallengeVotePeriod();
    }

    /**
     * The checks run in order: outside the promotion period nothing happens, a logged-out user is
     * sent to login, and no request is sent without network.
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
                buildVoteUrl(), VoteResponse.class,
                new Response.Listener<VoteResponse>() {
                    @Override
                    public void onResponse(VoteResponse data) {
                        hideProgress();
                        // The activity may be gone by the time the reply arrives, and touching
                        // views then would fail.
                        if (getActivity() == null || data == null)
                            return;

                        applyVoteStatus(data.getStatus());
                        // A message is shown only when the reply carries a title.
                        if (data.getMessageTitle() != null) {
                            showVoteMessage(data);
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
                        // An auth failure means the session is no longer valid, so the user is
                        // asked to log in again.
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
                buildVoteStatusUrl(), VoteResponse.class,
                new Response.Listener<VoteResponse>() {
                    @Override
                    public void onResponse(VoteResponse data) {
                        hideProgress();
                        logging.Logger.log(data);
                        if (getActivity() == null || data == null)
                            return;

                        applyVoteStatus(data.getStatus());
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

    /**
     * Re-applies the last status the server sent, for example after the button view has been
     * recreated. It does nothing until a status has arrived.
     */
    public void restoreVoteStatus() {
        if (currentStatus != null) {
            applyVoteStatus(currentStatus.name());
        }
    }

    /**
     * The status is stored even when there is no activity or button, so a later restoreVoteStatus
     * can still apply it.
     */
    private void applyVoteStatus(String name) {
        currentStatus = VoteStatus.findByName(name);
        if (getActivity() != null && getButton() != null) {
            int visibility = View.VISIBLE;
            // ENABLE, DISABLE and DONE each map to a fixed selected/activated pair that the
            // button's state drawables rely on. HIDE leaves those flags as they were and only
            // hides the button.
            switch (currentStatus) {
                case ENABLE:
                    getButton().setSelected(false);
                    getButton().setActivated(true);
                    break;
                case DISABLE:
                    getButton().setSelected(false);
                    getButton().setActivated(false);
                    break;
                case DONE:
                    getButton().setSelected(true);
                    getButton().setActivated(false);
                    break;
                case HIDE:
                    visibility = View.GONE;
            }
            getButton().setText(getActivity().getString(currentStatus.getResId()));
            getButton().setVisibility(visibility);
        }
    }

}

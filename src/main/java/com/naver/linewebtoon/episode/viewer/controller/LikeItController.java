package com.naver.linewebtoon.episode.viewer.controller;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import comment.EpisodeLikeUpdater;
import like.LikeApi;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Sends like and unlike requests for the current episode, allowing only one request at a time. On
 * success it notifies the registered listeners and broadcasts the change locally.
 */
public class LikeItController {
    private String translateContentId;
    private TitleType titleType;
    protected int titleNo;
    protected int episodeNo;

    /**
     * getClass() on a Class object gives java.lang.Class, so this action string begins with
     * "java.lang.Class", not with this controller's name.
     */
    public static final String LIKE_ACTION_CHANGED = LikeItController.class.getClass().getName() + "_ACTION_LIKEIT_CHANGED";

    private final Context context;
    private EpisodeLikeUpdater likeItApi;
    private boolean likeEnabled = true;
    private boolean liked = false;


    /**
     * Listeners are keyed by id, so adding under an existing id replaces the earlier listener.
     */
    private Map<String,LikeItListener> listeners = new HashMap<String,LikeItListener>();

    public LikeItController(Context context) {
        this.context = context;
        this.likeItApi = new EpisodeLikeUpdater();
    }

    /**
     * Checks and sets the lock in one step. Every success and error callback releases it, so a
     * request that never answers keeps the lock held.
     */
    private boolean tryLockRequest() {
        if(likeEnabled) {
            lockRequests();
            return true;
        }
        return false;
    }

    private class ResponseCallback implements LikeApi.ResponseListener {
        /**
         * The weak reference lets an in-flight request finish without keeping the controller
         * alive. Once the controller is collected, the result is dropped.
         */
        private WeakReference<LikeItController> controllerRef;
        private boolean unlike;
        public ResponseCallback(LikeItController controller,boolean unlike) {
            this.controllerRef = new WeakReference<LikeItController>(controller);
            this.unlike = unlike;
        }

        @Override
        public void onSuccess(boolean hasLiked,int likeIt) {
            if(controllerRef!= null && controllerRef.get()!=null) {
                if(unlike) {
                    controllerRef.get().onUnlikeSuccess(likeIt);
                } else {
                    controllerRef.get().onLikeSuccess(likeIt);
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if(controllerRef!= null && controllerRef.get()!=null) {
                if(unlike) {
                    controllerRef.get().onUnlikeError(error);
                } else {
                    controllerRef.get().onLikeError(error);
                }
            }
        }
    }

    private void onUnlikeError(VolleyError error) {
        unlockRequests();
        Logger.error(error);
        // An auth failure forces logout and the login screen, except when the exception carries
        // the WeChat logoff flag.
        if (error.getCause() instanceof AuthException && !((AuthException) error.getCause()).isWxLogOffTips()) {
            LoginManager.logout(context);
            LoginManager.requestLogin(context);
        }
    }

    private void onUnlikeSuccess(int likeIt) {
        unlockRequests();
        updateLikeState(false, likeIt);
    }

    private void onLikeError(VolleyError error) {
        unlockRequests();
        Logger.error(error);
        if (error.getCause() instanceof AuthException && !((AuthException) error.getCause()).isWxLogOffTips()) {
            LoginManager.logout(context);
            LoginManager.requestLogin(context);
        }
    }

    private void onLikeSuccess(int likeIt) {
        unlockRequests();
        updateLikeState(true,likeIt);

    }

    private boolean broadcastEnabled = true;
    private void broadcastLikeChange() {
        if (context != null && broadcastEnabled) {
            Intent intent = new Intent();
            intent.setAction(LIKE_ACTION_CHANGED);
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext());
            lbm.sendBroadcast(intent);
        }
    }

    public void release() {
        RequestQueueManager.getInstance().cancelAll("like_tag");
        listeners.clear();
    }

    public void like() {
        // Logged-out users are sent to login, and no lock is taken.
        if (!LoginManager.isLoggedIn()) {
            if (context != null) {
                LoginManager.requestLogin(context);
            }
            return;
        }
        if(!tryLockRequest())
            return;

        likeItApi.likeEpisode(titleNo,episodeNo, new ResponseCallback(this, false));
    }

    public void unlike() {
        if (!LoginManager.isLoggedIn()) {
            if (context != null) {
                LoginManager.requestLogin(context);
            }
            return;
        }
        if(!tryLockRequest())
            return;

        likeItApi.dislikeEpisode(titleNo,episodeNo, new ResponseCallback(this, true));
    }

    public static interface LikeItListener {
        public void onLikeStateChanged(int episodeNo,boolean hasLiked,int likeCount);
    }

    /** The episode of a card (the card lists have no viewer data). */
    public void setEpisode(int titleNo, int episodeNo, boolean liked) {
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.liked = liked;
    }

    public void setEpisode(TitleType titleType,EpisodeViewerData data) {
        this.titleType = titleType;
        this.titleNo = data.getTitleNo();
        this.episodeNo = data.getEpisodeNo();
        this.liked = data.isLikeIt();
        translateContentId = data.getTranslateLikeItContentId();
        likeItApi.setViewerData(data);
    }

    /**
     * Listeners are told before the liked field changes and before the broadcast goes out.
     */
    public void updateLikeState(boolean hasLiked,int likeCount) {
        for(String key: listeners.keySet()) {
            LikeItListener listener = listeners.get(key);
            if(listener!=null)
                listener.onLikeStateChanged(episodeNo,hasLiked,likeCount);
        }
        this.liked = hasLiked;
        broadcastLikeChange();
    }

    private void lockRequests() {
        likeEnabled = false;
    }

    private void unlockRequests() {
        likeEnabled = true;
    }

    public void addListener(String id,LikeItListener listener) {
        listeners.put(id,listener);
    }

    public void removeListener(String id) {
        listeners.remove(id);
    }
}

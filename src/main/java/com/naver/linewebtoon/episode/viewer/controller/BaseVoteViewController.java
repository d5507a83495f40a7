/*
 * Holds the activity for subclasses and routes the button's click through onClick to
 * onButtonClicked, which by default calls submitVote. resume rebinds the listener and asks the
 * subclass to fetch the status on every call. After release the activity is null, so getButton
 * returns null, isNetworkAvailable returns false and showVoteMessage does nothing.
 */
package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Base of the viewer's vote buttons: the button is the activity's view under the subclass's id; on
 * resume it takes taps (a tap sends the vote) and the vote status is fetched; release drops the
 * pending requests and the activity.
 */
public abstract class BaseVoteViewController implements View.OnClickListener {

    /**
     * One tag for every subclass; it is the tag release hands to cancelAll.
     */
    protected static final String REQUEST_TAG = "vote_view_controller";

    private Activity activity;

    public BaseVoteViewController(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getViewId();

    public abstract void submitVote();

    public abstract void fetchVoteStatus();

    protected Activity getActivity() {
        return activity;
    }

    protected Button getButton() {
        // Looked up again on each call rather than cached. The cast assumes the subclass id names
        // a Button.
        return activity == null ? null : (Button) activity.findViewById(getViewId());
    }

    /** A tap on the button sends the vote unless the subclass does otherwise. */
    protected void onButtonClicked(Button button) {
        submitVote();
    }

    protected boolean isNetworkAvailable() {
        // False after release as well as when offline.
        return activity != null && NetworkChecker.getInstance().isConnected();
    }

    /** No progress is shown by the base; a subclass that shows one hides it here. */
    protected void hideProgress() {
    }

    /** Tells the reply's message to the user. */
    protected void showVoteMessage(com.naver.linewebtoon.episode.list.model.VoteResponse data) {
        if (activity != null) {
            android.widget.Toast.makeText(activity, data.getMessageTitle(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // In this class only the Button from getButton gets this listener, which is what the cast
        // relies on.
        onButtonClicked((Button) v);
    }

    public void resume() {
        Button button = getButton();
        if (button != null) {
            button.setOnClickListener(this);
        }
        fetchVoteStatus();
    }

    public void release() {
        RequestQueueManager.getInstance().cancelAll(REQUEST_TAG);
        activity = null;
    }
}

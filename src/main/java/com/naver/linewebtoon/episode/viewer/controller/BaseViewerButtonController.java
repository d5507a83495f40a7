package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class BaseViewerButtonController<T extends View> implements android.view.View.OnClickListener {
    private final WeakReference<Context> activityRef;
    private boolean clickEnabled = true;
    private T view;
    protected BaseViewerButtonController(Activity activity) {
        this.activityRef = new WeakReference<Context>(activity);
        // getViewId() runs here during the superclass constructor, so subclass overrides must not
        // depend on the subclass's own fields. If the view is missing, no click listener is bound.
        view = (T)activity.findViewById(getViewId());
        if(view!=null){
            view.setEnabled(true);
            bindClick(view);
        }

    }

    // returns true when already blocked; otherwise blocks further clicks and returns false
    protected boolean isClickBlocked() {
        if(clickEnabled) {
            blockClick();
            return false;
        }
        else
            return true;
    }

    @Override
    public void onClick(View button) {
        // Clicks are ignored once the activity has been collected.
        if(getActivity() == null)
            return;
        onButtonClick((T) button);
    }

    public void release() {
        view = null;
    }

    public T getView() { return view; }

    protected abstract int getViewId();
    protected void blockClick() {
        clickEnabled = false;
    }

    protected abstract void onButtonClick(T button);
    protected void bindClick(T view) {
        view.setOnClickListener(this);
    }
    protected Activity getActivity() {
        return (Activity)activityRef.get();
    }

    protected void unblockClick() {
        clickEnabled = true;
    }
}

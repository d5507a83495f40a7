/*
 * Holds a single LiveData of (state, key, error info) triples that starts as (DEFAULT, null,
 * null). Every public method builds a fresh triple and posts it, so it may be called from any
 * thread; observers get the value on the main thread, and when several posts come before dispatch,
 * only the last is delivered.
 */
package com.naver.linewebtoon.mvvmbase.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.mvvmbase.other.LoadState;

import kotlin.Triple;

/**
 * A view model that publishes the state of its loads: (state, key of the load, error info). A
 * screen with several loads tells them apart by the key; a plain load has the key null.
 */
public class LoadStateViewModel extends ViewModel {

    /**
     * Exposed as mutable, so callers can also set values on it directly.
     */
    private final MutableLiveData<Triple<LoadState, String, ErrorInfo>> loadState =
            new MutableLiveData<>(new Triple<>(LoadState.DEFAULT, null, null));

    public MutableLiveData<Triple<LoadState, String, ErrorInfo>> getLoadState() {
        return loadState;
    }

    private void post(LoadState state, String key, ErrorInfo info) {
        loadState.postValue(new Triple<>(state, key, info));
    }

    /**
     * Posts the same triple as showLoading().
     */
    public void startLoading() {
        post(LoadState.LOADING, null, null);
    }

    public void showLoading() {
        post(LoadState.LOADING, null, null);
    }

    public void showLoading(String key) {
        post(LoadState.LOADING, key, null);
    }

    /**
     * A null key means the plain load of the screen.
     */
    public void showContent() {
        post(LoadState.SUCCESS, null, null);
    }

    public void showContent(String key) {
        post(LoadState.SUCCESS, key, null);
    }

    public void showEmpty() {
        post(LoadState.EMPTY, null, null);
    }

    public void showEmpty(String key) {
        post(LoadState.EMPTY, key, null);
    }

    /**
     * Posts the same triple as showError().
     */
    public void loadFailed() {
        post(LoadState.ERROR, null, null);
    }

    public void showError() {
        post(LoadState.ERROR, null, null);
    }

    public void showError(String key) {
        post(LoadState.ERROR, key, null);
    }

    /**
     * The only method that carries error info; the other error posts leave it null.
     */
    public void showError(String key, ErrorInfo info) {
        post(LoadState.ERROR, key, info);
    }
}

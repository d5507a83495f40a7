/*
 * Ties a presenter to a fragment's lifecycle. The presenter is built and created in onCreate,
 * before any view exists, and is then started, resumed, paused, stopped and destroyed along with
 * the fragment. On the way up the presenter is called after the framework's step, and on the way
 * down before it, so the two directions mirror each other. Subclasses supply the layout and the
 * presenter, and set up their views in initView.
 */
package com.naver.linewebtoon.mvpbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mvp.presenter.BasePresenter;
import ui.ViewCallback;

/**
 * A fragment that inflates its layout, sets up its views in initView and hands its lifecycle to
 * the presenter it creates.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment implements ViewCallback {

    protected P presenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initView(View view, Bundle savedInstanceState) {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may answer null; every lifecycle call below checks for that.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.create();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container: the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView gets the inflated layout and the saved state, if any, after the base class's
        // own step.
        initView(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}

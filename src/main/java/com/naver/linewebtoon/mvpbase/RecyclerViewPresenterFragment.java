/*
 * Finds the first RecyclerView in the inflated layout during initView and then calls loadData, so
 * a subclass's first load can rely on recyclerView being set.
 */
package com.naver.linewebtoon.mvpbase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mvp.presenter.BasePresenter;

/** A presenter fragment whose layout holds a list: {@link #recyclerView} is its RecyclerView. */
public abstract class RecyclerViewPresenterFragment<P extends BasePresenter> extends BasePresenterFragment<P> {

    protected RecyclerView recyclerView;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Null when the layout holds no RecyclerView; a subclass that overrides initView without
        // calling super also leaves it null.
        recyclerView = findRecyclerView(view);
    }

    /** The list's first load, once its views are set up. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /** Loads the list's data. */
    protected void loadData() {
    }

    /**
     * Depth-first search in child order: the root itself, then each child's whole subtree before
     * the next child; the first match wins.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // A leaf view that is not a RecyclerView ends this branch.
        return null;
    }
}

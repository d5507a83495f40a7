package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.genre_page_fragment, holding its refresh container and its RecyclerView.
 */
public abstract class GenrePageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout autoPayFreshLayout;
    @NonNull
    public final RecyclerView genreRV;

    protected GenrePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SmartRefreshLayout autoPayFreshLayout, RecyclerView genreRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPayFreshLayout = autoPayFreshLayout;
        this.genreRV = genreRV;
    }


    /**
     * Uses the default component set through DataBindingUtil; the view must come from this layout.
     */
    public static GenrePageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a fragment view, pass the container with attachToRoot false, since the fragment adds the
     * view itself.
     */
    @NonNull
    public static GenrePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GenrePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails unless the view is from R.layout.genre_page_fragment.
        return (GenrePageFragmentBinding) bind(component, view, R.layout.genre_page_fragment);
    }


    @Deprecated
    @NonNull
    public static GenrePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with this layout id.
        return (GenrePageFragmentBinding) inflateInternal(inflater, R.layout.genre_page_fragment, root, attachToRoot, component);
    }


    @NonNull
    public static GenrePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static GenrePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root has no container layout params until it is attached.
        return (GenrePageFragmentBinding) inflateInternal(inflater, R.layout.genre_page_fragment, null, false, component);
    }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for R.layout.genre_empty_layout; the fields are the layout's views, fixed once the
 * constructor has run.
 */
public abstract class GenreEmptyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout genreEmptyLv;
    @NonNull
    public final TextView genreEmptyTv;

    protected GenreEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout genreEmptyLv, TextView genreEmptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreEmptyLv = genreEmptyLv;
        this.genreEmptyTv = genreEmptyTv;
    }


    /**
     * Binds an already inflated view using the process-wide default component set through
     * DataBindingUtil.
     */
    public static GenreEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view is not
     * added to it.
     */
    @NonNull
    public static GenreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GenreEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from R.layout.genre_empty_layout; a view
        // from another layout gives a different binding type.
        return (GenreEmptyLayoutBinding) bind(component, view, R.layout.genre_empty_layout);
    }


    @Deprecated
    @NonNull
    public static GenreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, so the layout id is named in one place for inflation.
        return (GenreEmptyLayoutBinding) inflateInternal(inflater, R.layout.genre_empty_layout, root, attachToRoot, component);
    }


    @NonNull
    public static GenreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static GenreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added somewhere.
        return (GenreEmptyLayoutBinding) inflateInternal(inflater, R.layout.genre_empty_layout, null, false, component);
    }
}

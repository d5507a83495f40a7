package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Exposes the more_item views and variables. Callers get instances through inflate or bind.
 */
public abstract class MoreItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    // variables
    @Bindable
    protected com.naver.linewebtoon.main.model.MoreItem mMoreItem;
    @Bindable
    protected com.naver.linewebtoon.main.model.MoreItemPresenter mMoreItemPresenter;

    protected MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public abstract void setMoreItem(@Nullable com.naver.linewebtoon.main.model.MoreItem MoreItem);
    @Nullable
    public com.naver.linewebtoon.main.model.MoreItem getMoreItem() {
        return mMoreItem;
    }
    public abstract void setMoreItemPresenter(@Nullable com.naver.linewebtoon.main.model.MoreItemPresenter MoreItemPresenter);
    @Nullable
    public com.naver.linewebtoon.main.model.MoreItemPresenter getMoreItemPresenter() {
        return mMoreItemPresenter;
    }

    @NonNull
    public static MoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MoreItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.linewebtoon.cn.R.layout.more_item, root, attachToRoot, component);
    }
    @NonNull
    public static MoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached. The caller adds the root view itself.
        return (MoreItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.linewebtoon.cn.R.layout.more_item, null, false, component);
    }
    public static MoreItemBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a more_item layout for the cast to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MoreItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MoreItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.naver.linewebtoon.cn.R.layout.more_item);
    }
}

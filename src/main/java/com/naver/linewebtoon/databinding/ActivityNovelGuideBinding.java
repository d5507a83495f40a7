package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Layout has no id-mapped views, so this binding holds only the root.
 */
public abstract class ActivityNovelGuideBinding extends ViewDataBinding {
    protected ActivityNovelGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNovelGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Cast relies on activity_novel_guide being a data binding layout for this class.
        return (ActivityNovelGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNovelGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller attaches the root view.
        return (ActivityNovelGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_guide, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_novel_guide or the cast fails.
     */
    public static ActivityNovelGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNovelGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNovelGuideBinding)bind(bindingComponent, view, R.layout.activity_novel_guide);
    }
}

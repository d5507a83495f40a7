package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.ui.LoadingView;
import com.cymenix.android.epubreader.external.view.EPubReaderView;

/**
 * Abstract holder for activity_novel with five views, including the reader and setting fragment
 * container.
 */
public abstract class ActivityNovelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buyDialogFragmentContainer;
    @NonNull
    public final ConstraintLayout novelContainer;
    @NonNull
    public final LoadingView novelLoadingDialog;
    @NonNull
    public final EPubReaderView novelReader;
    @NonNull
    public final FragmentContainerView novelSettingFragment;

    /**
     * Argument order follows field names alphabetically; the Impl passes the matching bindings
     * slots.
     */
    protected ActivityNovelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout buyDialogFragmentContainer, ConstraintLayout novelContainer, LoadingView novelLoadingDialog
        , EPubReaderView novelReader, FragmentContainerView novelSettingFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyDialogFragmentContainer = buyDialogFragmentContainer;
        this.novelContainer = novelContainer;
        this.novelLoadingDialog = novelLoadingDialog;
        this.novelReader = novelReader;
        this.novelSettingFragment = novelSettingFragment;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Cast relies on activity_novel being a data binding layout that maps to this class.
        return (ActivityNovelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller attaches the root view.
        return (ActivityNovelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_novel or the cast fails.
     */
    public static ActivityNovelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNovelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNovelBinding)bind(bindingComponent, view, R.layout.activity_novel);
    }
}

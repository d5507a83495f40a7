package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.widget.FastScrollRecyclerView;

/**
 * Abstract holder for activity_novel_chapter: title bar views and the chapter list.
 */
public abstract class ActivityNovelChapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView novelChapterImageBack;
    @NonNull
    public final ImageView novelChapterImageSort;
    @NonNull
    public final FastScrollRecyclerView novelChapterRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout novelChapterSpace;
    @NonNull
    public final TextView novelChapterTextTitle;
    @NonNull
    public final View novelChapterTitleDividing;

    /**
     * Argument order follows field names alphabetically; the Impl passes the matching bindings
     * slots.
     */
    protected ActivityNovelChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView novelChapterImageBack, ImageView novelChapterImageSort, FastScrollRecyclerView novelChapterRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout novelChapterSpace, TextView novelChapterTextTitle
        , View novelChapterTitleDividing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.novelChapterImageBack = novelChapterImageBack;
        this.novelChapterImageSort = novelChapterImageSort;
        this.novelChapterRecyclerView = novelChapterRecyclerView;
        this.novelChapterSpace = novelChapterSpace;
        this.novelChapterTextTitle = novelChapterTextTitle;
        this.novelChapterTitleDividing = novelChapterTitleDividing;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ActivityNovelChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Cast relies on activity_novel_chapter being a data binding layout for this class.
        return (ActivityNovelChapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_chapter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNovelChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNovelChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller attaches the root view.
        return (ActivityNovelChapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_chapter, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_novel_chapter or the cast fails.
     */
    public static ActivityNovelChapterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNovelChapterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNovelChapterBinding)bind(bindingComponent, view, R.layout.activity_novel_chapter);
    }
}

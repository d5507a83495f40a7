package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;

/**
 * Binding for R.layout.genre_list_item_holder; each field is a view found by id, non-null once the
 * constructor returns.
 */
public abstract class GenreListItemHolderBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;
    @NonNull
    public final FrameLayout genreHideLayout;
    @NonNull
    public final TextView genreName;
    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final TextView likeitCount;
    @NonNull
    public final ImageView novelIcon;
    @NonNull
    public final ImageView rankLikeImg;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final ImageView titleStatusText;
    @NonNull
    public final TitleThumbnailView titleThumbnail;

    protected GenreListItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView description, FrameLayout genreHideLayout, TextView genreName,
                                         LinearLayout itemRoot, TextView likeitCount, ImageView novelIcon,
                                         ImageView rankLikeImg, TextView titleName, ImageView titleStatusText,
                                         TitleThumbnailView titleThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.genreHideLayout = genreHideLayout;
        this.genreName = genreName;
        this.itemRoot = itemRoot;
        this.likeitCount = likeitCount;
        this.novelIcon = novelIcon;
        this.rankLikeImg = rankLikeImg;
        this.titleName = titleName;
        this.titleStatusText = titleStatusText;
        this.titleThumbnail = titleThumbnail;
    }


    /**
     * Uses the default component set through DataBindingUtil; the view must come from this layout.
     */
    public static GenreListItemHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params, which is usual for list item
     * views that the list adds itself.
     */
    @NonNull
    public static GenreListItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GenreListItemHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails unless the view was inflated from R.layout.genre_list_item_holder.
        return (GenreListItemHolderBinding) bind(component, view, R.layout.genre_list_item_holder);
    }


    @Deprecated
    @NonNull
    public static GenreListItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // The single place the layout id is used for inflation; other overloads delegate here.
        return (GenreListItemHolderBinding) inflateInternal(inflater, R.layout.genre_list_item_holder, root, attachToRoot, component);
    }


    @NonNull
    public static GenreListItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static GenreListItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no container layout params yet.
        return (GenreListItemHolderBinding) inflateInternal(inflater, R.layout.genre_list_item_holder, null, false, component);
    }
}

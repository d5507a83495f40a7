package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for R.layout.genre_list_sort_holder; the fields are the tabs and containers of the sort
 * header, all non-null after construction.
 */
public abstract class GenreListSortHolderBinding extends ViewDataBinding {

    @NonNull
    public final TextView allTabView;
    @NonNull
    public final ImageView collapsingImg;
    @NonNull
    public final LinearLayout collapsingLayout;
    @NonNull
    public final TextView collapsingText;
    @NonNull
    public final TextView comicTabView;
    @NonNull
    public final TextView costAllTabView;
    @NonNull
    public final TextView costDailyPassTabView;
    @NonNull
    public final TextView costFreeTabView;
    @NonNull
    public final TextView costLookAheadTabView;
    @NonNull
    public final TextView costOtherTabView;
    @NonNull
    public final LinearLayout genreTabLv;
    @NonNull
    public final TextView latestTabView;
    @NonNull
    public final TextView manaTabView;
    @NonNull
    public final TextView novelTabView;
    @NonNull
    public final TextView serialTabView;
    @NonNull
    public final LinearLayout sortOrderLayout;
    @NonNull
    public final TextView termimationTabView;
    @NonNull
    public final LinearLayout typeStateLayout;
    @NonNull
    public final LinearLayout webtoonPayLayout;
    @NonNull
    public final LinearLayout webtoonStateLayout;

    protected GenreListSortHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView allTabView, ImageView collapsingImg, LinearLayout collapsingLayout,
                                         TextView collapsingText, TextView comicTabView, TextView costAllTabView,
                                         TextView costDailyPassTabView, TextView costFreeTabView,
                                         TextView costLookAheadTabView, TextView costOtherTabView,
                                         LinearLayout genreTabLv, TextView latestTabView, TextView manaTabView,
                                         TextView novelTabView, TextView serialTabView, LinearLayout sortOrderLayout,
                                         TextView termimationTabView, LinearLayout typeStateLayout,
                                         LinearLayout webtoonPayLayout, LinearLayout webtoonStateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTabView = allTabView;
        this.collapsingImg = collapsingImg;
        this.collapsingLayout = collapsingLayout;
        this.collapsingText = collapsingText;
        this.comicTabView = comicTabView;
        this.costAllTabView = costAllTabView;
        this.costDailyPassTabView = costDailyPassTabView;
        this.costFreeTabView = costFreeTabView;
        this.costLookAheadTabView = costLookAheadTabView;
        this.costOtherTabView = costOtherTabView;
        this.genreTabLv = genreTabLv;
        this.latestTabView = latestTabView;
        this.manaTabView = manaTabView;
        this.novelTabView = novelTabView;
        this.serialTabView = serialTabView;
        this.sortOrderLayout = sortOrderLayout;
        this.termimationTabView = termimationTabView;
        this.typeStateLayout = typeStateLayout;
        this.webtoonPayLayout = webtoonPayLayout;
        this.webtoonStateLayout = webtoonStateLayout;
    }


    /**
     * Relies on the default component; the view must come from this layout.
     */
    public static GenreListSortHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    @NonNull
    public static GenreListSortHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GenreListSortHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails for a view inflated from any other layout.
        return (GenreListSortHolderBinding) bind(component, view, R.layout.genre_list_sort_holder);
    }


    @Deprecated
    @NonNull
    public static GenreListSortHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // All inflate paths pass through here with this layout id.
        return (GenreListSortHolderBinding) inflateInternal(inflater, R.layout.genre_list_sort_holder, root, attachToRoot, component);
    }


    @NonNull
    public static GenreListSortHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static GenreListSortHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent container.
        return (GenreListSortHolderBinding) inflateInternal(inflater, R.layout.genre_list_sort_holder, null, false, component);
    }
}

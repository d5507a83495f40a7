package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Holds the views of activity_vip_card_works_list: the header row with back image, title and
 * divider, and the works RecyclerView.
 */
public abstract class ActivityVipCardWorksListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cardWorksList;

    @NonNull
    public final View cardWorksTitleDividing;

    @NonNull
    public final ImageView vipCardWorksImageBack;

    @NonNull
    public final ConstraintLayout vipCardWorksSpace;

    @NonNull
    public final TextView vipCardWorksTitle;

    /**
     * The fields are final and set once here. Subclasses must pass the views in this parameter
     * order.
     */
    protected ActivityVipCardWorksListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView cardWorksList
        , View cardWorksTitleDividing
        , ImageView vipCardWorksImageBack
        , ConstraintLayout vipCardWorksSpace
        , TextView vipCardWorksTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardWorksList = cardWorksList;
        this.cardWorksTitleDividing = cardWorksTitleDividing;
        this.vipCardWorksImageBack = vipCardWorksImageBack;
        this.vipCardWorksSpace = vipCardWorksSpace;
        this.vipCardWorksTitle = vipCardWorksTitle;
    }

    /**
     * Binds an already inflated view using the app-wide default component.
     */
    public static ActivityVipCardWorksListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToRoot false still lets the layout params of the root view be
     * resolved against that parent.
     */
    @NonNull
    public static ActivityVipCardWorksListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from activity_vip_card_works_list. Otherwise
     * the lookup yields another binding type, or none.
     */
    @Deprecated
    public static ActivityVipCardWorksListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityVipCardWorksListBinding)bind(bindingComponent, view, R.layout.activity_vip_card_works_list);
    }

    @Deprecated
    @NonNull
    public static ActivityVipCardWorksListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVipCardWorksListBinding)inflateInternal(inflater, R.layout.activity_vip_card_works_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. Layout params on the root element are therefore not applied until
     * the view is added somewhere.
     */
    @NonNull
    public static ActivityVipCardWorksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipCardWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVipCardWorksListBinding)inflateInternal(inflater, R.layout.activity_vip_card_works_list, null, false, component);
    }
}

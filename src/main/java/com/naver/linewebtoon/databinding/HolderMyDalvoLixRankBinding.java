package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the month ticket rank holder: six included rank item bindings plus a title view, all
 * fixed after construction.
 */
public abstract class HolderMyDalvoLixRankBinding extends ViewDataBinding {
    @NonNull
    public final ItemMyDalvoLixRankBinding itemFifth;

    @NonNull
    public final ItemMyDalvoLixRankBinding itemFirst;

    @NonNull
    public final ItemMyDalvoLixRankBinding itemForth;

    @NonNull
    public final ItemMyDalvoLixRankBinding itemSecond;

    @NonNull
    public final ItemMyDalvoLixRankBinding itemSixth;

    @NonNull
    public final ItemMyDalvoLixRankBinding itemThird;

    @NonNull
    public final TextView ticketRankTitle;

    /**
     * The six item parameters arrive alphabetically (Fifth, First, Forth, Second, Sixth, Third),
     * so callers must map included layouts by name, not by rank order.
     */
    protected HolderMyDalvoLixRankBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemMyDalvoLixRankBinding itemFifth,
            ItemMyDalvoLixRankBinding itemFirst, ItemMyDalvoLixRankBinding itemForth,
            ItemMyDalvoLixRankBinding itemSecond, ItemMyDalvoLixRankBinding itemSixth,
            ItemMyDalvoLixRankBinding itemThird, TextView ticketRankTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFifth = itemFifth;
        this.itemFirst = itemFirst;
        this.itemForth = itemForth;
        this.itemSecond = itemSecond;
        this.itemSixth = itemSixth;
        this.itemThird = itemThird;
        this.ticketRankTitle = ticketRankTitle;
    }

    @NonNull
    public static HolderMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; see the deprecated overload for the layout id
        // used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates holder_my_month_ticket_rank, which must contain six includes of the item rank
        // layout for the casts in the subclass to hold.
        return ViewDataBinding.<HolderMyDalvoLixRankBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<HolderMyDalvoLixRankBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_rank, null, false, bindingComponent);
    }

    public static HolderMyDalvoLixRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMyDalvoLixRankBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of holder_my_month_ticket_rank, otherwise the cast fails.
        return (HolderMyDalvoLixRankBinding)bind(bindingComponent, view, R.layout.holder_my_month_ticket_rank);
    }
}

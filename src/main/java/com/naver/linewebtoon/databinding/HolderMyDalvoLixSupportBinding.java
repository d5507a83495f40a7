package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the month ticket support holder: three included support item bindings plus header,
 * empty-state and spacer views.
 */
public abstract class HolderMyDalvoLixSupportBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBlankView;

    @NonNull
    public final ItemMyDalvoLixSupportBinding itemFirst;

    @NonNull
    public final ItemMyDalvoLixSupportBinding itemSecond;

    @NonNull
    public final ItemMyDalvoLixSupportBinding itemThird;

    @NonNull
    public final TextView ticketCheckAll;

    @NonNull
    public final ImageView ticketCheckAllIcon;

    @NonNull
    public final ImageView ticketRankEmptyImage;

    @NonNull
    public final TextView ticketTitle;

    /**
     * Parameters follow field names alphabetically, so the item bindings appear as First, Second,
     * Third and the views around them are sorted the same way.
     */
    protected HolderMyDalvoLixSupportBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bottomBlankView, ItemMyDalvoLixSupportBinding itemFirst,
            ItemMyDalvoLixSupportBinding itemSecond, ItemMyDalvoLixSupportBinding itemThird,
            TextView ticketCheckAll, ImageView ticketCheckAllIcon,
            ImageView ticketRankEmptyImage, TextView ticketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBlankView = bottomBlankView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.ticketCheckAll = ticketCheckAll;
        this.ticketCheckAllIcon = ticketCheckAllIcon;
        this.ticketRankEmptyImage = ticketRankEmptyImage;
        this.ticketTitle = ticketTitle;
    }

    @NonNull
    public static HolderMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component with the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates holder_my_month_ticket_support; when attachToRoot is true the parent must be
        // non-null.
        return ViewDataBinding.<HolderMyDalvoLixSupportBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_support, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Without a parent the inflated root has no layout parameters until it is attached.
        return ViewDataBinding.<HolderMyDalvoLixSupportBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_support, null, false, bindingComponent);
    }

    public static HolderMyDalvoLixSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMyDalvoLixSupportBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of holder_my_month_ticket_support, or the cast fails.
        return (HolderMyDalvoLixSupportBinding)bind(bindingComponent, view, R.layout.holder_my_month_ticket_support);
    }
}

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
 * Binding for the month ticket header layout; every field is a view with an id in that layout and
 * is fixed once constructed.
 */
public abstract class HolderMyDalvoLixHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView acquireTicket;

    @NonNull
    public final ImageView acquireTicketHelp;

    @NonNull
    public final TextView ticketExpire;

    @NonNull
    public final TextView ticketNumber;

    @NonNull
    public final ImageView ticketNumberImage;

    @NonNull
    public final TextView ticketNumberText;

    /**
     * Parameter order is alphabetical by field, not layout order, so a subclass must pass each
     * bindings slot to the matching name.
     */
    protected HolderMyDalvoLixHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView acquireTicket, ImageView acquireTicketHelp,
            TextView ticketExpire, TextView ticketNumber, ImageView ticketNumberImage,
            TextView ticketNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acquireTicket = acquireTicket;
        this.acquireTicketHelp = acquireTicketHelp;
        this.ticketExpire = ticketExpire;
        this.ticketNumber = ticketNumber;
        this.ticketNumberImage = ticketNumberImage;
        this.ticketNumberText = ticketNumberText;
    }

    @NonNull
    public static HolderMyDalvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the overload taking a component is kept only
        // for callers that still supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.<HolderMyDalvoLixHeaderBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderMyDalvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMyDalvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no layout parameters until it is attached
        // elsewhere.
        return ViewDataBinding.<HolderMyDalvoLixHeaderBinding>inflateInternal(inflater, R.layout.holder_my_month_ticket_header, null, false, bindingComponent);
    }

    public static HolderMyDalvoLixHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMyDalvoLixHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view; the view must come from holder_my_month_ticket_header or
        // the cast can fail.
        return (HolderMyDalvoLixHeaderBinding)bind(bindingComponent, view, R.layout.holder_my_month_ticket_header);
    }
}

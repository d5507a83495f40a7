package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for R.layout.pay_dialog_package_item with three views: the root and two TextViews. It
 * declares no variables.
 */
public abstract class PayDialogPackageItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout payDialogPackageItemRoot;

    @NonNull
    public final TextView payDialogPackageItemText;

    @NonNull
    public final TextView payDialogPackageItemTips;

    /**
     * The argument order must match the field assignments below, because the two TextViews share a
     * type and could be swapped silently.
     */
    protected PayDialogPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout payDialogPackageItemRoot
        , TextView payDialogPackageItemText
        , TextView payDialogPackageItemTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payDialogPackageItemRoot = payDialogPackageItemRoot;
        this.payDialogPackageItemText = payDialogPackageItemText;
        this.payDialogPackageItemTips = payDialogPackageItemTips;
    }

    /**
     * Uses the default component. The view must come from pay_dialog_package_item or the cast in
     * the two-argument bind fails.
     */
    public static PayDialogPackageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayDialogPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass a parent so the root receives its XML layout params. With attachToParent true, the root
     * is added to that parent at once.
     */
    @NonNull
    public static PayDialogPackageItemBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the view's layout maps to a different binding class.
     */
    @Deprecated
    public static PayDialogPackageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
        return (PayDialogPackageItemBinding)bind(component, view, R.layout.pay_dialog_package_item);
    }

    @Deprecated
    @NonNull
    public static PayDialogPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (PayDialogPackageItemBinding)inflateInternal(inflater, R.layout.pay_dialog_package_item, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params stay unresolved until
     * it is added.
     */
    @Deprecated
    @NonNull
    public static PayDialogPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return (PayDialogPackageItemBinding)inflateInternal(inflater, R.layout.pay_dialog_package_item, null, false, component);
    }
  }

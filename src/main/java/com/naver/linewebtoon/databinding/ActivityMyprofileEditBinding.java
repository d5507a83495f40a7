package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Abstract view holder for activity_myprofile_edit; the Impl supplies the views found by id.
 */
public abstract class ActivityMyprofileEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView profileBirthday;
    @NonNull
    public final TextView profileGender;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final EditText profileNickName;
    @NonNull
    public final ImageView profileNickNameDelete;
    @NonNull
    public final TextView profileNickNameForbidden;
    @NonNull
    public final View profileNickNameSpace;
    @NonNull
    public final ImageView profileTitleClose;
    @NonNull
    public final TextView profileTitleSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileTitleSpace;

    /**
     * Views arrive in alphabetical field order, not layout order; the Impl maps each to its
     * bindings index.
     */
    protected ActivityMyprofileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView profileBirthday, TextView profileGender, ImageView profileImage, EditText profileNickName
        , ImageView profileNickNameDelete, TextView profileNickNameForbidden, View profileNickNameSpace
        , ImageView profileTitleClose, TextView profileTitleSave, androidx.constraintlayout.widget.ConstraintLayout profileTitleSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileBirthday = profileBirthday;
        this.profileGender = profileGender;
        this.profileImage = profileImage;
        this.profileNickName = profileNickName;
        this.profileNickNameDelete = profileNickNameDelete;
        this.profileNickNameForbidden = profileNickNameForbidden;
        this.profileNickNameSpace = profileNickNameSpace;
        this.profileTitleClose = profileTitleClose;
        this.profileTitleSave = profileTitleSave;
        this.profileTitleSpace = profileTitleSpace;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ActivityMyprofileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyprofileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if activity_myprofile_edit is laid out as a data binding layout for
        // this class.
        return (ActivityMyprofileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myprofile_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyprofileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyprofileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so layout params of the root are not applied
        // by a parent.
        return (ActivityMyprofileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myprofile_edit, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view; it must come from activity_myprofile_edit or the cast fails.
     */
    public static ActivityMyprofileEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyprofileEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyprofileEditBinding)bind(bindingComponent, view, R.layout.activity_myprofile_edit);
    }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Typed view references for activity_account_manager, including the binding of the included title
 * layout.
 */
public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDongmanId;

  @NonNull
  public final ImageView accountLoginTypeAvatar;

  @NonNull
  public final TextView accountNickname;

  @NonNull
  public final TextView accountUsername;

  @NonNull
  public final TextView bindPhoneAuth;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final Button loginAccountLogoutBtn;

  /**
   * This is the child binding for the included main_title_layout, not a plain view; its rebinds
   * follow this binding.
   */
  @NonNull
  public final MainTitleLayoutBinding mainTitleLayout;

  @NonNull
  public final LinearLayout passwordLogoutLayout;

  @NonNull
  public final LinearLayout passwordResetLayout;

  @NonNull
  public final LinearLayout phoneResetLayout;

  /**
   * Parameters come in alphabetical order, and the subclass maps each one from its bindings slot,
   * so reordering either side breaks the casts.
   */
  protected ActivityAccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountDongmanId, ImageView accountLoginTypeAvatar,
      TextView accountNickname, TextView accountUsername, TextView bindPhoneAuth,
      LinearLayout bindPhoneLayout, TextView bindPhoneText, Button loginAccountLogoutBtn,
      MainTitleLayoutBinding mainTitleLayout, LinearLayout passwordLogoutLayout,
      LinearLayout passwordResetLayout, LinearLayout phoneResetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDongmanId = accountDongmanId;
    this.accountLoginTypeAvatar = accountLoginTypeAvatar;
    this.accountNickname = accountNickname;
    this.accountUsername = accountUsername;
    this.bindPhoneAuth = bindPhoneAuth;
    this.bindPhoneLayout = bindPhoneLayout;
    this.bindPhoneText = bindPhoneText;
    this.loginAccountLogoutBtn = loginAccountLogoutBtn;
    this.mainTitleLayout = mainTitleLayout;
    this.passwordLogoutLayout = passwordLogoutLayout;
    this.passwordResetLayout = passwordResetLayout;
    this.phoneResetLayout = phoneResetLayout;
  }

  /**
   * Binds an already inflated view with the default component; the view must come from
   * activity_account_manager.
   */
  public static ActivityAccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the generated class, which makes the cast hold.
    return (ActivityAccountManagerBinding)bind(component, view, R.layout.activity_account_manager);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the framework pick the implementation class for this layout.
    return (ActivityAccountManagerBinding)inflateInternal(inflater, R.layout.activity_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout parameters from the XML are not applied.
    return (ActivityAccountManagerBinding)inflateInternal(inflater, R.layout.activity_account_manager, null, false, component);
  }
}

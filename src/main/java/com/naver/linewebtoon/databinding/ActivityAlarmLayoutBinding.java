package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Typed view references for activity_alarm_layout: one row container and switch per notification
 * type, plus the included title.
 */
public abstract class ActivityAlarmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appAlarmBestComment;

  @NonNull
  public final SwitchCompat appAlarmBestCommentSwitch;

  @NonNull
  public final ConstraintLayout appAlarmDailyPass;

  @NonNull
  public final SwitchCompat appAlarmDailyPassSwitch;

  @NonNull
  public final ConstraintLayout appAlarmEvent;

  @NonNull
  public final SwitchCompat appAlarmEventSwitch;

  @NonNull
  public final LinearLayout appAlarmItemContainer;

  @NonNull
  public final ConstraintLayout appAlarmReplies;

  @NonNull
  public final SwitchCompat appAlarmRepliesSwitch;

  @NonNull
  public final ConstraintLayout appAlarmSignIn;

  @NonNull
  public final SwitchCompat appAlarmSignInSwitch;

  /**
   * The included title is a nested binding, not a view; its rebinding is driven by this one.
   */
  @NonNull
  public final MainTitleLayoutBinding appAlarmTitle;

  @NonNull
  public final ConstraintLayout appAlarmUpdate;

  @NonNull
  public final SwitchCompat appAlarmUpdateSwitch;

  /**
   * Parameters come in alphabetical order by field name; the implementation's casts from the
   * bindings array must follow this order.
   */
  protected ActivityAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appAlarmBestComment, SwitchCompat appAlarmBestCommentSwitch,
      ConstraintLayout appAlarmDailyPass, SwitchCompat appAlarmDailyPassSwitch,
      ConstraintLayout appAlarmEvent, SwitchCompat appAlarmEventSwitch,
      LinearLayout appAlarmItemContainer, ConstraintLayout appAlarmReplies,
      SwitchCompat appAlarmRepliesSwitch, ConstraintLayout appAlarmSignIn,
      SwitchCompat appAlarmSignInSwitch, MainTitleLayoutBinding appAlarmTitle,
      ConstraintLayout appAlarmUpdate, SwitchCompat appAlarmUpdateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAlarmBestComment = appAlarmBestComment;
    this.appAlarmBestCommentSwitch = appAlarmBestCommentSwitch;
    this.appAlarmDailyPass = appAlarmDailyPass;
    this.appAlarmDailyPassSwitch = appAlarmDailyPassSwitch;
    this.appAlarmEvent = appAlarmEvent;
    this.appAlarmEventSwitch = appAlarmEventSwitch;
    this.appAlarmItemContainer = appAlarmItemContainer;
    this.appAlarmReplies = appAlarmReplies;
    this.appAlarmRepliesSwitch = appAlarmRepliesSwitch;
    this.appAlarmSignIn = appAlarmSignIn;
    this.appAlarmSignInSwitch = appAlarmSignInSwitch;
    this.appAlarmTitle = appAlarmTitle;
    this.appAlarmUpdate = appAlarmUpdate;
    this.appAlarmUpdateSwitch = appAlarmUpdateSwitch;
  }

  /**
   * Binds an already inflated view with the default component; the view must come from
   * activity_alarm_layout.
   */
  public static ActivityAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated class, which makes the cast hold.
    return (ActivityAlarmLayoutBinding)bind(component, view, R.layout.activity_alarm_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the framework pick the implementation class for this layout.
    return (ActivityAlarmLayoutBinding)inflateInternal(inflater, R.layout.activity_alarm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout parameters from the XML are not applied.
    return (ActivityAlarmLayoutBinding)inflateInternal(inflater, R.layout.activity_alarm_layout, null, false, component);
  }
}

/*
 * Holds typed references to the ten views of the episode_detail_list_item_holder layout. It offers
 * two ways to get one: inflating the layout fresh, or binding to a view that already holds it. A
 * subclass passes each view to the protected constructor, which stores it in a final field, so the
 * references never change after construction. Both inflate paths and bind use the default
 * DataBindingComponent.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binding for the episode_detail_list_item_holder layout (its generated class was not in the sources). */
public abstract class EpisodeDetailListItemHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout episodeDetailListItemRoot;

  @NonNull
  public final android.widget.ImageView episodeMusicIcon;

  @NonNull
  public final android.widget.TextView episodeRemainTime;

  @NonNull
  public final android.widget.ImageView episodeThumbnail;

  @NonNull
  public final android.widget.TextView episodeTime;

  @NonNull
  public final android.widget.TextView episodeTitleName;

  @NonNull
  public final android.widget.TextView lastReadView;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.ImageView titleBadgeIcon;

  @NonNull
  public final android.widget.ImageView waitForFreeIcon;

  /**
   * Stores each argument unchanged, so the caller decides which inflated view fills which field.
   * _localFieldCount tells the superclass how many observable fields it must track.
   */
  protected EpisodeDetailListItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout episodeDetailListItemRoot, android.widget.ImageView episodeMusicIcon, android.widget.TextView episodeRemainTime, android.widget.ImageView episodeThumbnail, android.widget.TextView episodeTime, android.widget.TextView episodeTitleName, android.widget.TextView lastReadView, android.widget.ImageView statusIcon, android.widget.ImageView titleBadgeIcon, android.widget.ImageView waitForFreeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetailListItemRoot = episodeDetailListItemRoot;
    this.episodeMusicIcon = episodeMusicIcon;
    this.episodeRemainTime = episodeRemainTime;
    this.episodeThumbnail = episodeThumbnail;
    this.episodeTime = episodeTime;
    this.episodeTitleName = episodeTitleName;
    this.lastReadView = lastReadView;
    this.statusIcon = statusIcon;
    this.titleBadgeIcon = titleBadgeIcon;
    this.waitForFreeIcon = waitForFreeIcon;
  }

  @NonNull
  public static EpisodeDetailListItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal adds the inflated layout to root only when attachToRoot is true. The cast
    // relies on the binding made for this layout id being of this type.
    return (EpisodeDetailListItemHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.episode_detail_list_item_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailListItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row comes back detached. LayoutInflater then leaves
    // the layout_* attributes on the XML root unresolved.
    return inflate(inflater, null, false);
  }

  public static EpisodeDetailListItemHolderBinding bind(@NonNull View view) {
    // Meant only for a view inflated from episode_detail_list_item_holder, because the result is
    // cast to this type.
    return (EpisodeDetailListItemHolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.episode_detail_list_item_holder);
  }
}

/*
 * Gives typed access to the single TextView of notice_holder_layout and the static ways to get a
 * binding for it. inflate builds the view tree from that layout, and bind wraps a view already
 * inflated from it. Both use the default binding component, and the layout id selects the concrete
 * binding class.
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

/** Binding for the notice_holder_layout layout (its generated class was not in the sources). */
public abstract class NoticeHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noticeText;

  protected NoticeHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
  }

  @NonNull
  public static NoticeHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // params.
    return (NoticeHolderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notice_holder_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  public static NoticeHolderLayoutBinding bind(@NonNull View view) {
    // The view must have been inflated from notice_holder_layout, because its layout id is what
    // selects the binding class.
    return (NoticeHolderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notice_holder_layout);
  }
}

/*
 * Declares the retry and update-hint TextViews of retry_on_error and the static ways to get a
 * binding for that layout. inflate builds the tree, and bind wraps a view already inflated from
 * it; both use the default component. The library chooses the concrete binding class from the
 * layout id, and the constructor sets both fields once.
 */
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
 * Binding of retry_on_error, the block a screen shows when its data failed to load: a retry
 * button and a hint to update the app.
 */
public abstract class RetryOnErrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView suggestDownload;

  protected RetryOnErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView retry, TextView suggestDownload) {
    // The subclass supplies the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.retry = retry;
    this.suggestDownload = suggestDownload;
  }

  @NonNull
  public static RetryOnErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The type argument on inflateInternal takes the place of a cast. When attachToRoot is false
    // and root is given, root only supplies layout params.
    return ViewDataBinding.<RetryOnErrorBinding>inflateInternal(inflater, R.layout.retry_on_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RetryOnErrorBinding bind(@NonNull View view) {
    // The view must come from retry_on_error, since that layout id selects the binding class.
    return (RetryOnErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retry_on_error);
  }
}

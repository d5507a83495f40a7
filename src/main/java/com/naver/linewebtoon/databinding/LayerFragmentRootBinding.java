package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.viewlayer.widget.PopViewerRecyclerView;

/**
 * Binding for layer_fragment_root: a frame holding the PopViewerRecyclerView used for the layer
 * image list.
 */
public abstract class LayerFragmentRootBinding extends ViewDataBinding {
  @NonNull
  public final PopViewerRecyclerView layerImageList;

  @NonNull
  public final FrameLayout layerImageRoot;

  /**
   * Stores the two resolved views; the subclass supplies them from mapBindings.
   */
  protected LayerFragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PopViewerRecyclerView layerImageList, FrameLayout layerImageRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layerImageList = layerImageList;
    this.layerImageRoot = layerImageRoot;
  }

  @NonNull
  public static LayerFragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayerFragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id must stay layer_fragment_root for bind to
    // work.
    return inflateInternal(inflater, R.layout.layer_fragment_root, root, attachToRoot, component);
  }

  @NonNull
  public static LayerFragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayerFragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached; the caller attaches the root view.
    return inflateInternal(inflater, R.layout.layer_fragment_root, null, false, component);
  }

  /**
   * The view must be a layer_fragment_root root or the cast below fails.
   */
  public static LayerFragmentRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayerFragmentRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayerFragmentRootBinding) bind(component, view, R.layout.layer_fragment_root);
  }
}

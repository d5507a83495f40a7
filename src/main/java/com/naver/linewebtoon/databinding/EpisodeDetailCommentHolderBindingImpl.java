package com.naver.linewebtoon.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

public class EpisodeDetailCommentHolderBindingImpl extends EpisodeDetailCommentHolderBinding {

  /**
   * Five slots: root, three includes and the title text.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // All three includes reuse episode_detail_comment_item and occupy slots 1 to 3 under the root
    // at slot 0; order here fixes which include becomes commentLayout1, 2 and 3.
    sIncludes.setIncludes(0
        , new String[] {"episode_detail_comment_item", "episode_detail_comment_item", "episode_detail_comment_item"}
        , new int[] {1, 2, 3}
        , new int[] {R.layout.episode_detail_comment_item,
            R.layout.episode_detail_comment_item,
            R.layout.episode_detail_comment_item});
    sViewsWithIds.put(R.id.comment_title_text, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public EpisodeDetailCommentHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EpisodeDetailCommentHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, one per included binding, which is why
    // onFieldChange handles ids 0 to 2.
    super(bindingComponent, root, 3
        , (com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) bindings[1]
        , (com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) bindings[2]
        , (com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Registers each child binding so that its changes notify this parent and mark the matching
    // dirty bit.
    setContainedBinding(this.commentLayout1);
    setContainedBinding(this.commentLayout2);
    setContainedBinding(this.commentLayout3);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the whole-layout flag; the per-include bits 0x1 to 0x4 are set only by child
        // change callbacks.
        mDirtyFlags = 0x8L;
    }
    // Children are invalidated as well so a full rebind also refreshes all three comment items.
    commentLayout1.invalidateAll();
    commentLayout2.invalidateAll();
    commentLayout3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts as pending for the holder, even when its own flags are
    // clear.
    if (commentLayout1.hasPendingBindings()) {
        return true;
    }
    if (commentLayout2.hasPendingBindings()) {
        return true;
    }
    if (commentLayout3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    commentLayout1.setLifecycleOwner(lifecycleOwner);
    commentLayout2.setLifecycleOwner(lifecycleOwner);
    commentLayout3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommentLayout1((com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) object, fieldId);
      case 1 :
        return onChangeCommentLayout2((com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) object, fieldId);
      case 2 :
        return onChangeCommentLayout3((com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentLayout1(com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding CommentLayout1, int fieldId) {
    // Field id 0 means the whole child binding changed; other field ids are ignored and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentLayout2(com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding CommentLayout2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentLayout3(com.naver.linewebtoon.databinding.EpisodeDetailCommentItemBinding CommentLayout3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared before children execute, so a change raised during their execution
    // schedules a new pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(commentLayout1);
    executeBindingsOn(commentLayout2);
    executeBindingsOn(commentLayout3);
  }
  /* flag mapping
      flag 0 (0x1L): commentLayout1
      flag 1 (0x2L): commentLayout2
      flag 2 (0x4L): commentLayout3
      flag 3 (0x8L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Layout with no variables or expressions, so binding work only clears the dirty flag.
 */
public class DialogDalvoLixVoteSuccessBindingImpl extends DialogDalvoLixVoteSuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set so the first hasPendingBindings call reports pending work before
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_month_ticket_close, 1);
    sViewsWithIds.put(R.id.dialog_month_ticket_content, 2);
    sViewsWithIds.put(R.id.successTitle, 3);
    sViewsWithIds.put(R.id.successUserName, 4);
    sViewsWithIds.put(R.id.successDesc, 5);
    sViewsWithIds.put(R.id.successAuthor, 6);
    sViewsWithIds.put(R.id.successHelp, 7);
    sViewsWithIds.put(R.id.successIcon, 8);
  }

  public DialogDalvoLixVoteSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 9 is the root plus the eight ids above; adding a view id needs this count raised
    // too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Guarded by the same lock as hasPendingBindings and invalidateAll so a rebind request
        // between threads is not lost.
        mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding dirty; only one flag bit is used because there are
        // no variables.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports every variable as accepted although none are declared, so callers see no failure
      // for unknown ids.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DialogDalvoLixVoteSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers come from sViewsWithIds: close is 1, content 2, root 0, and the text fields 3
    // to 7 with the icon at 8.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the root tag left by inflation so the view is not rebound by tag lookup; setRootTag
    // then links root to this binding.
    this.dialogDalvoLixRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

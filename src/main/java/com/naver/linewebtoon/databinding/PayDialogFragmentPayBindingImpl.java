package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for pay_dialog_fragment_pay. It maps view ids to slots in a bindings array and
 * casts each slot to its field type.
 */
public class PayDialogFragmentPayBindingImpl extends PayDialogFragmentPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each key is a view id and each value is its slot in the bindings array. Slot 0 is the root,
   * which has no entry here. Each value must stay unique and below the array size passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.pay_layout_internal, 1);
      sViewsWithIds.put(R.id.buyTitle, 2);
      sViewsWithIds.put(R.id.volumeText, 3);
      sViewsWithIds.put(R.id.accArrowIcon, 4);
      sViewsWithIds.put(R.id.fpPromotionLayout, 5);
      sViewsWithIds.put(R.id.promotionIcon, 6);
      sViewsWithIds.put(R.id.fpPromotionText, 7);
      sViewsWithIds.put(R.id.promotionRemainTime, 8);
      sViewsWithIds.put(R.id.payItemScrollView, 9);
      sViewsWithIds.put(R.id.payItemContainer, 10);
      sViewsWithIds.put(R.id.onlyCoinBuyLayout, 11);
      sViewsWithIds.put(R.id.onlyCoinImg, 12);
      sViewsWithIds.put(R.id.onlyCoinNumber, 13);
      sViewsWithIds.put(R.id.onlyCoinUnit, 14);
      sViewsWithIds.put(R.id.onlyCoinDiscountLayout, 15);
      sViewsWithIds.put(R.id.onlyCoinDiscountSource, 16);
      sViewsWithIds.put(R.id.onlyCoinDiscountText, 17);
      sViewsWithIds.put(R.id.onlyCoinOriginLayout, 18);
      sViewsWithIds.put(R.id.onlyCoinOriginPrice, 19);
      sViewsWithIds.put(R.id.originPriceLine, 20);
      sViewsWithIds.put(R.id.wholeDiscountText, 21);
      sViewsWithIds.put(R.id.rightArrow, 22);
      sViewsWithIds.put(R.id.ticketLayout, 23);
      sViewsWithIds.put(R.id.ticketImg, 24);
      sViewsWithIds.put(R.id.ticketCount, 25);
      sViewsWithIds.put(R.id.ticketText, 26);
      sViewsWithIds.put(R.id.vipIcon, 27);
      sViewsWithIds.put(R.id.ticketCheckImg, 28);
      sViewsWithIds.put(R.id.coinLayout, 29);
      sViewsWithIds.put(R.id.coinImg, 30);
      sViewsWithIds.put(R.id.coinNumber, 31);
      sViewsWithIds.put(R.id.coinUnit, 32);
      sViewsWithIds.put(R.id.coinDiscountLayout, 33);
      sViewsWithIds.put(R.id.coinDiscountSource, 34);
      sViewsWithIds.put(R.id.coinDiscountText, 35);
      sViewsWithIds.put(R.id.coinOriginLayout, 36);
      sViewsWithIds.put(R.id.coinOriginPrice, 37);
      sViewsWithIds.put(R.id.coinCheckImg, 38);
      // This id is resolved through com.meishu.sdk.R rather than the app's own R class. It still
      // maps to slot 39, which is passed as the barrier field.
      sViewsWithIds.put(com.meishu.sdk.R.id.barrier, 39);
      sViewsWithIds.put(R.id.confirmBtn, 40);
      sViewsWithIds.put(R.id.bottomLayout, 41);
      sViewsWithIds.put(R.id.bottomCoinCount, 42);
      sViewsWithIds.put(R.id.bottomBeanCount, 43);
      sViewsWithIds.put(R.id.bottomCouponCount, 44);
      sViewsWithIds.put(R.id.autoBuyText, 45);
      sViewsWithIds.put(R.id.open_vip_img, 46);
  }

  /**
   * A value of -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public PayDialogFragmentPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 47 covers slot 0 for the root plus slots 1 through 46 from sViewsWithIds. Adding
      // a view with a higher slot requires raising this count, or mapBindings will have nowhere to
      // store it.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast index must equal the slot that sViewsWithIds gives for that view. A wrong index
   * compiles but fails at runtime, or binds the wrong view if the types happen to agree.
   */
  private PayDialogFragmentPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (com.naver.linewebtoon.common.widget.RatioImageView) bindings[46]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the root's tag before setRootTag stores this binding on it. Binding lookup from a
        // view relies on that tag.
        this.payLayoutRoot.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass even though there is nothing to bind. This keeps
        // hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are guarded by this object's lock because rebinds may be requested from one thread
        // and executed on another.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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

    /**
     * There are no variables, so every id is ignored. The method always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is clearing the dirty flags. No view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

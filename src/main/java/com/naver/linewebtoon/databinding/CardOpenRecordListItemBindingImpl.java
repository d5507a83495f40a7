package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.TextStyleHelper;

/**
 * Generated binding that fills the record row's text views from a CardOpenRecord each time it
 * rebinds.
 */
public class CardOpenRecordListItemBindingImpl extends CardOpenRecordListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set so the first executeBindings pass writes every view; invalidateAll
     * then narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public CardOpenRecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout plus six TextViews, indexed by the binding tags
        // in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardOpenRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order here must match the tag numbers in the layout; e.g. slot 5 is the pay amount
        // and slot 1 is the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags mapBindings used to find each view, so later tag lookups by
        // other code are not confused.
        this.cardOpenRecordItem.setTag(null);
        this.cardOpenRecordPayAmount.setTag(null);
        this.cardOpenRecordPayFirst.setTag(null);
        this.cardOpenRecordPayNumber.setTag(null);
        this.cardOpenRecordPayWay.setTag(null);
        this.cardOpenRecordStartTime.setTag(null);
        this.cardOpenRecordTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; executeBindings tests 0x3, so either it or the
                // openData bit (0x1) triggers a rewrite.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the generated BR id for openData; any other id returns false so callers know
            // the variable is unknown here.
            if (11 == variableId) {
                setOpenData((com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOpenData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord OpenData) {
        this.mOpenData = OpenData;
        synchronized(this) {
            // Sets the openData bit under the lock because executeBindings reads and clears the
            // flags on another thread's schedule.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty flags atomically, then reads the record outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord openData = mOpenData;
        java.lang.String openDataOrderNo = null;
        java.lang.String openDataTitle = null;
        java.lang.String openDataPaidTime = null;
        java.lang.String openDataAmountShow = null;
        java.lang.String openDataPayment = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOpenDataOrderNo = null;
        java.lang.String openDataProductName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOpenDataPayment = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOpenDataProductName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOpenDataPaidTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every field stays null, so the labels below show their prefix
                // followed by "null", e.g. "订单号：null".
                if (openData != null) {
                    // read openData.orderNo
                    openDataOrderNo = openData.getOrderNo();
                    // read openData.amountShow
                    openDataAmountShow = openData.getAmountShow();
                    // read openData.payment
                    openDataPayment = openData.getPayment();
                    // read openData.productName
                    openDataProductName = openData.getProductName();
                    // read openData.title
                    openDataTitle = openData.getTitle();
                    // read openData.paidTime
                    openDataPaidTime = openData.getPaidTime();
                }


                // read ("订单号：") + (openData.orderNo)
                androidxDatabindingViewDataBindingSafeUnboxOpenDataOrderNo = ("订单号：") + (openDataOrderNo);
                // read ("支付方式：") + (openData.payment)
                androidxDatabindingViewDataBindingSafeUnboxOpenDataPayment = ("支付方式：") + (openDataPayment);
                // read ("咚漫咚咚卡") + (openData.productName)
                androidxDatabindingViewDataBindingSafeUnboxOpenDataProductName = ("咚漫咚咚卡") + (openDataProductName);
                // read ("购买时间：") + (openData.paidTime)
                androidxDatabindingViewDataBindingSafeUnboxOpenDataPaidTime = ("购买时间：") + (openDataPaidTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordPayAmount, openDataAmountShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordPayFirst, openDataTitle);
            // Applied after setText so the helper styles the already set title text.
            TextStyleHelper.bindTitle(this.cardOpenRecordPayFirst, openDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordPayNumber, androidxDatabindingViewDataBindingSafeUnboxOpenDataOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordPayWay, androidxDatabindingViewDataBindingSafeUnboxOpenDataPayment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordStartTime, androidxDatabindingViewDataBindingSafeUnboxOpenDataPaidTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOpenRecordTitle, androidxDatabindingViewDataBindingSafeUnboxOpenDataProductName);
        }
    }
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Slot 5 holds the included retry_on_error binding; slots 1 to 4 are the bound order text views,
 * which have no ids.
 */
public class FragmentCardAutoPayBindingImpl extends FragmentCardAutoPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root at 0, four bound text views at 1 to 4, the include at 5 and id-mapped
        // views at 6 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits under the root (index 0) and goes to slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"retry_on_error"},
            new int[] {5},
            new int[] {R.layout.retry_on_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vipCardAutoPayLine1, 6);
        sViewsWithIds.put(R.id.vipCardAutoPayLine2, 7);
        sViewsWithIds.put(R.id.vipCardAutoPayOrder, 8);
        sViewsWithIds.put(R.id.vipCardAutoPayClose, 9);
        sViewsWithIds.put(R.id.vipCardAutoPayIOSMainTitle, 10);
        sViewsWithIds.put(R.id.vipCardAutoPayIOSSubTitle, 11);
        sViewsWithIds.put(R.id.vipCardAutoPayIOSDisplay, 12);
        sViewsWithIds.put(R.id.vipCardAutoPayBarrier, 13);
        sViewsWithIds.put(R.id.vipCardAutoPayDesc, 14);
        sViewsWithIds.put(R.id.vipCardAutoPayCloseBg, 15);
        sViewsWithIds.put(R.id.vip_auto_pay_privacy_layout, 16);
        sViewsWithIds.put(R.id.vipCardAutoPayChargePrivacy, 17);
        sViewsWithIds.put(R.id.vipCardAutoPayVipSeriesPrivacy, 18);
        sViewsWithIds.put(R.id.vipCardAutoPayCloseDesc, 19);
        sViewsWithIds.put(R.id.vipCardAutoPayNoDataPage, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardAutoPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the IncludedLayouts size and the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCardAutoPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for observing the included binding, which is field 0.
        super(bindingComponent, root, 1
            , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four text views written by executeBindings lose their layout marker tags here.
        this.vipCardAutoPayOrderCount.setTag(null);
        this.vipCardAutoPayOrderPayType.setTag(null);
        this.vipCardAutoPayOrderTime.setTag(null);
        this.vipCardAutoPayOrderType.setTag(null);
        // Registers the include so its rebinds and field changes reach this binding.
        setContainedBinding(this.cardConsumeRetryOnError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; masking with 0x6 in executeBindings lets it refresh
                // the text views too.
                mDirtyFlags = 0x4L;
        }
        // The included binding is refreshed along with this one.
        cardConsumeRetryOnError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also counts as pending here.
        if (cardConsumeRetryOnError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the generated id for vipSeriesInfo; other ids return false.
        if (18 == variableId) {
            setVipSeriesInfo((com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipSeriesInfo(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo VipSeriesInfo) {
        // The field is stored before the flag is set, so any rebind after that sees the new value.
        this.mVipSeriesInfo = VipSeriesInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under the same id 18 that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe LiveData on its own.
        cardConsumeRetryOnError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardConsumeRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardConsumeRetryOnError(com.naver.linewebtoon.databinding.RetryOnErrorBinding CardConsumeRetryOnError, int fieldId) {
        // Only field 0 (the whole included binding) sets flag 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a change made during the rebind
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAAutoRenewalTime = null;
        java.lang.String vipSeriesInfoProductName = null;
        java.lang.String vipSeriesInfoNextDeductTime = null;
        com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo vipSeriesInfo = mVipSeriesInfo;
        java.lang.String vipSeriesInfoRenewPriceName = null;
        java.lang.String vipSeriesInfoPaymentName = null;
        java.lang.String javaLangStringAPaymentMode = null;
        java.lang.String javaLangStringAAutoRenewalAmount = null;

        // 0x6 covers a new vipSeriesInfo (0x2) and a full rebind (0x4); flag 0x1 alone skips the
        // text views.
        if ((dirtyFlags & 0x6L) != 0) {



                // When info is null the values stay null; string concatenation then shows the
                // prefixes followed by "null".
                if (vipSeriesInfo != null) {
                    // read vipSeriesInfo.productName
                    vipSeriesInfoProductName = vipSeriesInfo.getProductName();
                    // read vipSeriesInfo.nextDeductTime
                    vipSeriesInfoNextDeductTime = vipSeriesInfo.getNextDeductTime();
                    // read vipSeriesInfo.paymentName
                    vipSeriesInfoPaymentName = vipSeriesInfo.getPaymentName();
                    // read vipSeriesInfo.renewPriceName
                    vipSeriesInfoRenewPriceName = vipSeriesInfo.getRenewPriceName();
                }


            // Example: nextDeductTime "2" gives "续费时间：2".
            javaLangStringAAutoRenewalTime = ("续费时间：") + (vipSeriesInfoNextDeductTime);
            javaLangStringAPaymentMode = ("支付方式：") + (vipSeriesInfoPaymentName);
            javaLangStringAAutoRenewalAmount = ("自动续费金额：") + (vipSeriesInfoRenewPriceName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardAutoPayOrderCount, javaLangStringAAutoRenewalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardAutoPayOrderPayType, javaLangStringAPaymentMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardAutoPayOrderTime, javaLangStringAAutoRenewalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardAutoPayOrderType, vipSeriesInfoProductName);
        }
        // Runs even when no flag of this binding is set, so the include rebinds on its own
        // changes.
        executeBindingsOn(cardConsumeRetryOnError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardConsumeRetryOnError
        flag 1 (0x2L): vipSeriesInfo
    */
}

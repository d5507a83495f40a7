package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean;

import bindingadapter.TextStyleHelper;

/**
 * Dirty bits: 0x1 isVip, 0x2 cardData, 0x4 full refresh; 0x8, 0x10, 0x20 and 0x40 are set inside
 * executeBindings as branch markers only.
 */
public class ListCardPackageTypeEnableCardBindingImpl extends ListCardPackageTypeEnableCardBinding  {

    public ListCardPackageTypeEnableCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty views: fourteen bound by order in the layout plus the six ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so setter calls during binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVip = mIsVip;
        CardInfoBean cardData = mCardData;
        boolean isVipNot;

        // Any of isVip, cardData or full refresh forces the VIP branch to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                isVipNot = !isVip;
            if((dirtyFlags & 0x7L) != 0) {
                if(isVipNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            isVipNot = false;
        }

        boolean booleanCardDataShowTag;
        String cardDataUnlockTimeLabel;
        String cardDataName;
        int cardDataCouponCount;
        String stringFormatCardCardDataUnlockTimeLabel;
        String stringFormatCardUseSceneCardDataScope;
        String stringFormatCardTimeCardDataEndTime;
        boolean cardCardDataCouponCountMoreThan99;
        String stringCardDataCouponCount;
        String cardDataLabel;

        // Card fields are read only when the card or a full refresh is dirty; a null card yields
        // null strings and a zero count.
        if ((dirtyFlags & 0x6L) != 0) {
            String cardDataScope;
            String cardDataEndTime;
            if (cardData != null) {
                cardDataUnlockTimeLabel = cardData.getUnlockTimeLabel();
                cardDataScope = cardData.getScope();
                booleanCardDataShowTag = cardData.getShowTag();
                cardDataEndTime = cardData.getEndTime();
                cardDataName = cardData.getName();
                cardDataLabel = cardData.getLabel();
                cardDataCouponCount = cardData.getCouponCount();
            }
            else {
                cardDataUnlockTimeLabel = null;
                cardDataScope = null;
                cardDataEndTime = null;
                cardDataName = null;
                cardDataLabel = null;
                cardDataCouponCount = 0;
                booleanCardDataShowTag = false;
            }
            // Concatenation turns a null value into the text "null", e.g. "过期时间：null" when the
            // card is null.
            stringFormatCardCardDataUnlockTimeLabel = "解锁时长：" + cardDataUnlockTimeLabel;
            stringFormatCardUseSceneCardDataScope = "适用范围：" + cardDataScope;
            stringFormatCardTimeCardDataEndTime = "过期时间：" + cardDataEndTime;
            // Counts above 99 are capped: 150 shows "99" with the "+" marker, 99 shows "99" with
            // no marker.
            cardCardDataCouponCountMoreThan99 = cardDataCouponCount > 99;
            stringCardDataCouponCount = "" + cardDataCouponCount;
            if((dirtyFlags & 0x6L) != 0) {
                if(cardCardDataCouponCountMoreThan99) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            stringFormatCardCardDataUnlockTimeLabel = null;
            cardDataUnlockTimeLabel = null;
            stringFormatCardUseSceneCardDataScope = null;
            cardDataLabel = null;
            stringFormatCardTimeCardDataEndTime = null;
            stringCardDataCouponCount = null;
            cardDataName = null;
            cardDataCouponCount = 0;
            cardCardDataCouponCountMoreThan99 = false;
            booleanCardDataShowTag = false;
        }

        // the "+" marker needs the coupon count check whenever the user is not a VIP
        if ((dirtyFlags & 0x40L) != 0) {
            // Falls back to the cached count when cardData is null, so the result is false for a
            // missing card.
            boolean couponCountMoreThan99 = (cardData != null ? cardData.getCouponCount() : cardDataCouponCount) > 99;
            if((dirtyFlags & 0x6L) != 0) {
                if(couponCountMoreThan99) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            cardCardDataCouponCountMoreThan99 = couponCountMoreThan99;
        }

        boolean isVipNotCardCardDataCouponCountMoreThan99 = false;
        // The "+" marker shows only for non-VIP users whose count exceeds 99; VIPs never see it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (isVipNot) {
                        isVipNotCardCardDataCouponCountMoreThan99 = cardCardDataCouponCountMoreThan99;
                }
                else {
                        isVipNotCardCardDataCouponCountMoreThan99 = false;
                }
        }

        String cardNumberText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // cardNumber is capped at "99" while cardNumberDiscount always gets the full count.
            cardNumberText = cardCardDataCouponCountMoreThan99 ? "99" : stringCardDataCouponCount;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextStyleHelper.setVisible(this.cardExpiredIcon, booleanCardDataShowTag);
            TextViewBindingAdapter.setText(this.cardLabel, cardDataLabel);
            TextStyleHelper.applyTextStyle(this.cardLabel, cardDataLabel);
            TextViewBindingAdapter.setText(this.cardName, cardDataName);
            TextViewBindingAdapter.setText(this.cardNumber, cardNumberText);
            TextViewBindingAdapter.setText(this.cardNumberDiscount, stringCardDataCouponCount);
            TextViewBindingAdapter.setText(this.cardTime, stringFormatCardTimeCardDataEndTime);
            TextViewBindingAdapter.setText(this.cardUnlockTime, stringFormatCardCardDataUnlockTimeLabel);
            TextStyleHelper.applyTextStyle(this.cardUnlockTime, cardDataUnlockTimeLabel);
            TextViewBindingAdapter.setText(this.cardUseScene, stringFormatCardUseSceneCardDataScope);
        }
        // Bit 0x4 is the full refresh and 0x1 is isVip; a card-only change leaves visibility
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // Normal count, unit and use views show for non-VIP; the discount views show for VIP,
            // so exactly one set is visible.
            TextStyleHelper.setVisible(this.cardNumber, isVipNot);
            TextStyleHelper.setVisible(this.cardNumberDiscount, isVip);
            TextStyleHelper.setVisible(this.cardNumberPlusDiscount, isVip);
            TextStyleHelper.setVisible(this.cardNumberUnit, isVipNot);
            TextStyleHelper.setVisible(this.cardNumberUnitDiscount, isVip);
            TextStyleHelper.setVisible(this.cardUse, isVipNot);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change because it depends on both variables.
            TextStyleHelper.setShown(this.cardNumberPlus, isVipNotCardCardDataCouponCountMoreThan99);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 2 are the generated ids for isVip and cardData; other ids return false so the
        // caller can report them.
        if (7 == variableId) {
            // Unboxing fails with an exception if a null is passed for isVip.
            setIsVip((boolean) variable);
        }
        else if (2 == variableId) {
            setCardData((CardInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit; executeBindings then treats both variables as changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardData(@Nullable CardInfoBean CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notify with the same id used in setVariable so observers of cardData update.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsVip(boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    private ListCardPackageTypeEnableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (View) bindings[18]
            , (View) bindings[19]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            );
        // Clearing layout tags on bound views and setting the root tag lets bind() find this
        // binding later.
        this.cardExpiredIcon.setTag(null);
        this.cardItem.setTag(null);
        this.cardLabel.setTag(null);
        this.cardName.setTag(null);
        this.cardNumber.setTag(null);
        this.cardNumberDiscount.setTag(null);
        this.cardNumberPlus.setTag(null);
        this.cardNumberPlusDiscount.setTag(null);
        this.cardNumberUnit.setTag(null);
        this.cardNumberUnitDiscount.setTag(null);
        this.cardTime.setTag(null);
        this.cardUnlockTime.setTag(null);
        this.cardUse.setTag(null);
        this.cardUseScene.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 14 to 19 must match the constructor casts for guidelines and content areas.
        sViewsWithIds.put(R.id.h_line1, 14);
        sViewsWithIds.put(R.id.h_line2, 15);
        sViewsWithIds.put(R.id.h_line3, 16);
        sViewsWithIds.put(R.id.h_line4, 17);
        sViewsWithIds.put(R.id.content_area, 18);
        sViewsWithIds.put(R.id.content_bottom, 19);
    }
    /**
     * Starts all bits set so the first executeBindings applies every field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

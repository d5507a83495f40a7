package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the alarm settings screen: one included title layout at slot 1 and thirteen
 * id-tagged views at slots 2 through 14, with no variables of its own.
 */
public class ActivityAlarmLayoutBindingImpl extends ActivityAlarmLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 must equal the slot count passed to mapBindings below; slot 0 is the root
        // RelativeLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The included main_title_layout lives inside the root (index 0) and is stored at slot 1,
        // where the constructor reads it as a MainTitleLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"main_title_layout"},
            new int[] {1},
            new int[] {com.naver.linewebtoon.cn.R.layout.main_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array; the constructor casts by these slots, so
        // changing a number here without changing the matching cast there puts the wrong view in a
        // field.
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_item_container, 2);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_sign_in, 3);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_sign_in_switch, 4);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_daily_pass, 5);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_daily_pass_switch, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_update, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_update_switch, 8);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_event, 9);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_event_switch, 10);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_best_comment, 11);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_best_comment_switch, 12);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_replies, 13);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_alarm_replies_switch, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAlarmLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must match the IncludedLayouts size, or slots past the array end are lost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed field is the included title binding,
        // handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            );
        // Registers the title binding as a child, so its changes reach onFieldChange as field 0.
        this.setContainedBinding(this.appAlarmTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the title binds even
        // though this binding has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-binding flag; flag 0 is set later, only by title
                // changes.
                mDirtyFlags = 0x2L;
        }
        appAlarmTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so callers waiting for bindings include
        // the child.
        if (appAlarmTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no layout variables, yet every id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title observes the same lifecycle as this binding.
        appAlarmTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppAlarmTitle((com.naver.linewebtoon.databinding.MainTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppAlarmTitle(com.naver.linewebtoon.databinding.MainTitleLayoutBinding AppAlarmTitle, int fieldId) {
        // 0 is BR._all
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
        synchronized(this) {
            // The flags are cleared under the lock before binding runs, so a change that arrives
            // during the pass sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(appAlarmTitle);
    }
    /* flag mapping
        flag 0 (0x1L): appAlarmTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Parent binding that owns the two included bindings and forwards invalidation, lifecycle and
 * rebinds to them.
 */
public class DialogDalvoLixVoteBindingImpl extends DialogDalvoLixVoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, part1 at 1, part2 at 2; both includes sit directly under the
        // root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"dialog_month_ticket_vote_part1", "dialog_month_ticket_vote_part2"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_month_ticket_vote_part1,
                R.layout.dialog_month_ticket_vote_part2});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogDalvoLixVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDalvoLixVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields observe the included bindings; field 0 is voteHead and field 1 is
        // voteBody, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.naver.linewebtoon.databinding.DialogDalvoLixVotePart2Binding) bindings[2]
            , (com.naver.linewebtoon.databinding.DialogDalvoLixVotePart1Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child so its own changes mark this binding dirty and it is re-executed
        // with the parent.
        setContainedBinding(this.voteBody);
        setContainedBinding(this.voteHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; 0x1 and 0x2 track changes in voteHead and
                // voteBody.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, otherwise a full refresh would leave their views stale.
        voteHead.invalidateAll();
        voteBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers waiting on this binding also wait for
        // the includes.
        if (voteHead.hasPendingBindings()) {
            return true;
        }
        if (voteBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children need the same owner for any LiveData they observe.
        voteHead.setLifecycleOwner(lifecycleOwner);
        voteBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteHead((com.naver.linewebtoon.databinding.DialogDalvoLixVotePart1Binding) object, fieldId);
            case 1 :
                return onChangeVoteBody((com.naver.linewebtoon.databinding.DialogDalvoLixVotePart2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoteHead(com.naver.linewebtoon.databinding.DialogDalvoLixVotePart1Binding VoteHead, int fieldId) {
        // Only field id 0 (a whole-binding change) marks the parent dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoteBody(com.naver.linewebtoon.databinding.DialogDalvoLixVotePart2Binding VoteBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's bindings after clearing the parent flags, head before body.
        executeBindingsOn(voteHead);
        executeBindingsOn(voteBody);
    }
}

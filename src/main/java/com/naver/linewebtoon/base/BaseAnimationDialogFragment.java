package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

/** A {@link BaseDialogFragment} whose animated view scales in when the dialog shows. */
public class BaseAnimationDialogFragment extends BaseDialogFragment {

    private static final long ANIMATION_MILLIS = 200L;

    protected View getImageView() {
        return null;
    }

    protected View getAnimatedView() {
        return getImageView();
    }

    public boolean shouldAnimateDialog() {
        return true;
    }

    public boolean isCancelableByTouch() {
        return false;
    }

    /** Whether the subclass shows a layout of its own instead of the base one. */
    public boolean hasCustomLayout() {
        return false;
    }

    @Override
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(isCancelableByTouch());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            View view = getAnimatedView();
            if (view != null && shouldAnimateDialog()) {
                ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(ANIMATION_MILLIS);
                view.startAnimation(scale);
            }
        });
        return dialog;
    }
}

/*
 * Adds a show hook to BaseDialogFragment: when the dialog shows, the DialogActionListener hears of
 * it and the view from getAnimatedView (by default getImageView, null here) grows from 80% to full
 * size about its centre in 200 ms. A cancel also reaches the listener with the fragment's tag. A
 * touch outside does not cancel unless isCancelableByTouch is overridden to return true.
 */
package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

/** A {@link BaseDialogFragment} whose animated view scales in when the dialog shows. */
public class BaseAnimationDialogFragment extends BaseDialogFragment {

    private static final long ANIMATION_MILLIS = 200L;

    private DialogActionListener dialogActionListener;

    public void setDialogActionListener(DialogActionListener listener) {
        dialogActionListener = listener;
    }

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

    /**
     * Replaces the base rule, where a touch outside always closes, with isCancelableByTouch, which
     * is false here.
     */
    @Override
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(isCancelableByTouch());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener runs on every show, so the animation and the onDialogShown call repeat
        // if the dialog is shown again.
        dialog.setOnShowListener(d -> {
            if (dialogActionListener != null) {
                dialogActionListener.onDialogShown(dialog, getTag());
            }
            View view = getAnimatedView();
            if (view != null && shouldAnimateDialog()) {
                // Both axes scale from 0.8 to 1 with the pivot at half the view's own width and
                // height, so the view grows from its centre.
                ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(ANIMATION_MILLIS);
                view.startAnimation(scale);
            }
        });
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogActionListener != null) {
            dialogActionListener.onCancel((Dialog) dialog, getTag());
        }
    }
}

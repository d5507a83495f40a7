/*
 * Builds a dialog with no title and a transparent window around a content view, found in this
 * order: getContentView (by default createContentView(), null here), then
 * createContentView(Dialog), which wraps inflateContentView with cancel and OK buttons. Subclasses
 * steer the window through backgroundDimEnabled, isBottomShow and setCanceledOnTouchOutside, which
 * onCreateDialog reads once when it builds the dialog. Button clicks go to the
 * DialogButtonListener set through setOnButtonListener.
 */
package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog without title or frame that shows the view its subclass makes (getContentView or
 * createContentView).
 */
public class BaseDialogFragment extends DialogFragment {

    /** What a dialog's buttons report; each dialog calls the ones for the buttons it has. */
    public interface DialogButtonListener {
        /**
         * Every method is an empty default, so a listener overrides only the ones its dialog
         * calls; createContentView(Dialog) calls only the positive and negative ones.
         */
        default void onPositiveButtonClick(Dialog dialog, String tag) {
        }

        default void onNegativeButtonClick(Dialog dialog, String tag) {
        }

        default void onButtonClick(Dialog dialog, String tag) {
        }

        default void onConfirm(Dialog dialog, String tag) {
        }

        default void onDismiss(Dialog dialog, String tag) {
        }

        default void onMoreClicked(Dialog dialog, String content) {
        }

        default void onKnowClicked(Dialog dialog, String content) {
        }
    }

    /**
     * Adds nothing to DialogButtonListener; either type can be passed to setOnButtonListener.
     */
    public interface OnButtonListener extends DialogButtonListener {
    }

    /**
     * Null until setOnButtonListener runs; subclasses read it directly to report their own
     * buttons.
     */
    protected DialogButtonListener onButtonListener;

    public void setOnButtonListener(DialogButtonListener listener) {
        onButtonListener = listener;
    }

    /**
     * With no override this yields null, so onCreateDialog falls through to
     * createContentView(Dialog).
     */
    protected View getContentView() {
        return createContentView();
    }

    protected View createContentView() {
        return null;
    }

    /** The dialog's own content, above its cancel and OK buttons (createContentView(Dialog)). */
    protected View inflateContentView() {
        return null;
    }

    /** Whether the OK button must leave the dialog open (what was entered is not enough yet). */
    protected boolean validateSelection(View v) {
        return false;
    }

    /**
     * The content of inflateContentView with cancel and OK buttons under it; null without
     * content. OK tells the button listener once validateSelection lets it.
     */
    protected View createContentView(final Dialog dialog) {
        View content = inflateContentView();
        if (content == null) {
            return null;
        }
        // A vertical white column: the subclass's content on top, then a row aligned to the end
        // edge holding cancel and then OK.
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(content);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        Button negative = new Button(requireContext());
        negative.setId(android.R.id.button2);
        negative.setText(android.R.string.cancel);
        // Without a listener, cancel closes the dialog itself; with one, closing is left to the
        // listener's onNegativeButtonClick.
        negative.setOnClickListener(v -> {
            if (onButtonListener != null) {
                onButtonListener.onNegativeButtonClick(dialog, getTag());
            } else {
                dialog.dismiss();
            }
        });
        Button positive = new Button(requireContext());
        positive.setId(android.R.id.button1);
        positive.setText(android.R.string.ok);
        // OK never closes the dialog here: a true validateSelection holds the click back,
        // otherwise the listener (if any) decides, and with no listener OK does nothing.
        positive.setOnClickListener(v -> {
            if (!validateSelection(v) && onButtonListener != null) {
                onButtonListener.onPositiveButtonClick(dialog, getTag());
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        layout.addView(buttons);
        return layout;
    }

    /** Whether the screen behind the dialog is dimmed; not unless a subclass says so. */
    public boolean backgroundDimEnabled() {
        return false;
    }

    /** Whether the dialog sits at the bottom of the screen, full width; centred unless a subclass says so. */
    public boolean isBottomShow() {
        return false;
    }

    /** Whether a touch outside closes the dialog; closes it unless a subclass says otherwise. */
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getContentView();
        // A view from getContentView wins; the button layout is built only when it returns null,
        // and with neither the dialog gets no content view at all.
        if (content == null) {
            content = createContentView(dialog);
        }
        if (content != null) {
            dialog.setContentView(content);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background hides the platform's dialog frame, so only the
            // content's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the flag turns off the dim that a default dialog window has, so nothing is
            // dimmed unless asked for.
            if (backgroundDimEnabled()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // Bottom placement also stretches the window to full width, with the height following
            // the content.
            if (isBottomShow()) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        setCanceledOnTouchOutside(dialog);
        return dialog;
    }
}

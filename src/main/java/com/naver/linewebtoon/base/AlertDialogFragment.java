/*
 * The title and message go into the fragment's arguments, so they come back when the fragment is
 * recreated. Button text, negative visibility and listeners are plain fields set between
 * newInstance and show. onCreateDialog reads them once to build the dialog.
 */
package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message (and a title, unless its id is 0) with a positive and, unless hidden, a negative
 * button; the listener hears which one was pressed. A button text id of 0 keeps the default
 * (OK / Cancel).
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    /**
     * 0 means the platform's OK text.
     */
    private int positiveButtonText;
    /**
     * True unless the one-message factory or setNegativeButtonVisible turns it off.
     */
    private boolean negativeButtonVisible = true;
    private OnButtonClickListener listener;
    private OnCloseListener onCloseListener;

    /** Told that the dialog's positive button closed it. */
    public interface OnCloseListener {
        void onClose();
    }

    public interface OnButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public static AlertDialogFragment newInstance(Context context, int titleId, int messageId) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        // A title id of 0 leaves the key out; getString then returns null, and the dialog shows no
        // title.
        if (titleId != 0) {
            args.putString(KEY_TITLE, context.getString(titleId));
        }
        args.putString(KEY_MESSAGE, context.getString(messageId));
        fragment.setArguments(args);
        return fragment;
    }

    /** A message with one button. */
    public static AlertDialogFragment newInstance(Context context, int messageId) {
        // Builds the dialog with no title, then hides the negative button, leaving only the
        // positive one.
        AlertDialogFragment fragment = newInstance(context, 0, messageId);
        fragment.negativeButtonVisible = false;
        return fragment;
    }

    /**
     * Decides whether the back key and outside taps may close the dialog.
     */
    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Sets the same field as setPositiveButtonText.
     */
    public void setPositiveButton(int textId) {
        positiveButtonText = textId;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    /**
     * Sets the same field as setPositiveButton.
     */
    public void setPositiveButtonText(int textId) {
        positiveButtonText = textId;
    }

    public void setNegativeButtonVisible(boolean visible) {
        negativeButtonVisible = visible;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment was made without newInstance, because then it has no arguments.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(positiveButtonText != 0 ? positiveButtonText : android.R.string.ok, (d, w) -> {
                    // The positive button tells the button listener first, then the close
                    // listener; either one may be missing.
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                    if (onCloseListener != null) {
                        onCloseListener.onClose();
                    }
                });
        if (negativeButtonVisible) {
            // The negative button always shows the platform's Cancel text and reports only to the
            // button listener, never to the close listener.
            builder.setNegativeButton(android.R.string.cancel, (d, w) -> {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            });
        }
        return builder.create();
    }
}

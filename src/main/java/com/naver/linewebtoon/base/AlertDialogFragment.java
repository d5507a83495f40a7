package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message with one button; the close listener hears the button. */
public class AlertDialogFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";

    /** Told that the dialog's button closed it. */
    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;

    public static AlertDialogFragment newInstance(Context context, int messageId) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, context.getString(messageId));
        args.putInt(KEY_POSITIVE, android.R.string.ok);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setPositiveButton(int textId) {
        requireArguments().putInt(KEY_POSITIVE, textId);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireActivity())
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(args.getInt(KEY_POSITIVE), (dialog, which) -> {
                    if (onCloseListener != null) {
                        onCloseListener.onClose();
                    }
                })
                .create();
    }
}

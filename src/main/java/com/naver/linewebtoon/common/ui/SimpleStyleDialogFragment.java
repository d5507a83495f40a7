/*
 * Reads up to three string resource ids from the arguments and adds to the AlertDialog only the
 * parts whose id is non-zero. This works because Bundle.getInt returns 0 for a missing key.
 * requireArguments throws if the fragment was created without arguments. Each click passes the
 * dialog and the fragment's tag to onButtonListener, which comes from BaseDialogFragment, so one
 * listener can tell several dialogs apart by tag.
 */
package com.naver.linewebtoon.common.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.naver.linewebtoon.base.BaseDialogFragment;

/**
 * A plain message dialog with a positive and a negative button, its texts given as string
 * resources in the arguments "message", "stringPositive" and "stringNegative"; the buttons report
 * to the listener set with setOnButtonListener.
 */
public class SimpleStyleDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (args.getInt("message") != 0) {
            builder.setMessage(args.getInt("message"));
        }
        if (args.getInt("stringPositive") != 0) {
            // The listener is read when the click happens, not when the dialog is built, so one
            // set after the dialog is shown still gets the click. With no listener, the button
            // only dismisses the dialog, as AlertDialog buttons do.
            builder.setPositiveButton(args.getInt("stringPositive"), (d, which) -> {
                if (onButtonListener != null) {
                    onButtonListener.onPositiveButtonClick(getDialog(), getTag());
                }
            });
        }
        if (args.getInt("stringNegative") != 0) {
            builder.setNegativeButton(args.getInt("stringNegative"), (d, which) -> {
                if (onButtonListener != null) {
                    onButtonListener.onNegativeButtonClick(getDialog(), getTag());
                }
            });
        }
        return builder.create();
    }
}

/*
 * Builds a one-button alert from two int arguments: the message resource and an optional button
 * label resource. The click goes to the listener that BaseDialogFragment holds, with this
 * fragment's tag, so one listener can tell several dialogs apart.
 */
package com.naver.linewebtoon.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.naver.linewebtoon.base.BaseDialogFragment;

/**
 * The outcome of a report: the message of argument "message" with the button of argument
 * "stringPositive" (OK when not given); the button listener hears the button.
 */
public class ReportResultDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A one-slot array lets the click lambda, which is built inside the same builder chain,
        // reach the dialog that create() returns later. A local variable could not be captured
        // before it is assigned.
        final AlertDialog[] dialog = new AlertDialog[1];
        // requireArguments throws when the fragment was shown with no arguments. getInt gives the
        // button android.R.string.ok when "stringPositive" is absent.
        dialog[0] = new AlertDialog.Builder(requireActivity())
                .setMessage(args.getInt("message"))
                .setPositiveButton(args.getInt("stringPositive", android.R.string.ok), (d, which) -> {
                    // The listener is read at click time, not when the dialog is created, so a
                    // listener set after creation is still called. With none set, the click just
                    // closes the dialog.
                    if (onButtonListener != null) {
                        onButtonListener.onPositiveButtonClick(dialog[0], getTag());
                    }
                })
                .create();
        return dialog[0];
    }
}

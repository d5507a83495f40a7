/*
 * Shows a plain alert whose text is the message given to the one-argument constructor. The message
 * travels in the fragment's arguments under "message", so it is still there when the system
 * recreates the fragment through the no-argument constructor.
 */
package com.naver.linewebtoon.talvono;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells the reader why a permission is being asked for, while the system asks. */
public class PermissionTipsDialog extends DialogFragment {

    public PermissionTipsDialog() {
    }

    public PermissionTipsDialog(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message")).create();
    }
}

/*
 * Builds a one-button alert from strings stored in the fragment's arguments. The factories turn
 * resource ids into text when the fragment is made, so onCreateDialog, which also runs when the
 * system recreates the fragment, needs only the arguments.
 */
package com.naver.linewebtoon.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message (and optional title) with one OK button. */
public class SimpleDialogFragment extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    public static SimpleDialogFragment newInstance(Context context, int titleId, int messageId) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, context.getString(titleId));
        args.putString(KEY_MESSAGE, context.getString(messageId));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No title key is stored, so the title read back is null and the alert shows no title.
     */
    public static SimpleDialogFragment newInstance(Context context, int messageId) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, context.getString(messageId));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without one of the newInstance
        // factories.
        Bundle args = requireArguments();
        // The OK button has a null listener, so clicking it only closes the alert.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

package com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

/**
 * Dialog that shows the entered name and reports apply or deny to the hosting activity, which must
 * implement NameConfirmListener.
 */
public class NameConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    NameConfirmListener listener;
    private String name;

    public static NameConfirmDialogFragment newInstance(String name) {
        NameConfirmDialogFragment fragment = new NameConfirmDialogFragment();
        Bundle bundle = new Bundle();
        // The name travels in the arguments bundle under "your_name" so it survives the fragment
        // being recreated; onCreate reads the same key.
        bundle.putString("your_name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getArguments().getString("your_name");
        // An empty or null name falls back to the default_firstname string, so the dialog always
        // shows some name.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.default_firstname);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_input_name, null);

        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_deny).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.your_name)).setText(name);

        builder.setView(view);
        Dialog dialog = builder.create();
        // Must be requested before the dialog is shown; requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Back is consumed here so it never dismisses the dialog on its own; it is routed to
        // onDeny instead, matching the deny button.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        listener.onDeny(getDialog());
                    }
                    return true;
                }
                return false;
            }
        });
        // Transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Without an attached listener the buttons do nothing, and the dialog stays open.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_apply:
                listener.onApply(getDialog());
                break;
            case R.id.btn_deny:
                listener.onDeny(getDialog());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Binding the listener to the host context makes attaching to an activity that does
            // not implement NameConfirmListener fail immediately.
            listener = (NameConfirmListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement NoticeDialogListener");
        }
    }
}

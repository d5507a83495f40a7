package com.naver.linewebtoon.cn.promotion.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;

/**
 * Tips dialog that shows the "key_message" argument in its title view and cannot be dismissed by
 * back or outside touch.
 */
public class PromotionTipsDialog extends BaseDialogFragment {
    private View contentView;

    @Override
    protected View getContentView() {
        // Inflated once and cached, so later calls reuse the same view and the message is read
        // only on first creation.
        if (contentView == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.promotion_tips_dialog, null);

            Bundle bundle = getArguments();
            if (bundle != null) {
                // Missing key falls back to an empty title; with no arguments the layout text
                // stays unchanged.
                String msg = bundle.getString("key_message", "");
                ((TextView) contentView.findViewById(R.id.dialog_custom_title)).setText(msg);
            }
        }
        return contentView;
    }

    @Override
    protected void setCanceledOnTouchOutside(Dialog dialog) {
        // Blocks the back key as well as outside touches, so the dialog must close from its own
        // controls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}

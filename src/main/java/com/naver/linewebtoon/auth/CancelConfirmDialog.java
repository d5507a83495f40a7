/*
 * Uses the fixed dialog_cancel_confirm layout and sends both buttons to onClick, the dialog's
 * single click listener.
 */
package com.naver.linewebtoon.auth;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * A title, a text and cancel/confirm buttons; a tap on either closes the dialog and tells the
 * listener (confirm true or false). Subclasses fill the texts in initView().
 */
public class CancelConfirmDialog extends BasePrivacyDialog implements View.OnClickListener {

    public CancelConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_cancel_confirm;
    }

    @Override
    protected void initView() {
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mConfirmListener != null) {
            // Only dialog_commit reports true; a dialog_cancel click reports false.
            mConfirmListener.confirm(v.getId() == R.id.dialog_commit);
        }
    }
}

/*
 * initView wires the subclass layout's two buttons to close, which dismisses the dialog first and
 * then reports the choice as true for confirm or false for cancel.
 */
package com.naver.linewebtoon.auth;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * Base of the recommendation-setting dialogs (settings.AdRecommendOpenDialog / CloseDialog): the
 * subclass's layout with a confirm button (R.id.dialog_confirm) and a cancel button
 * (R.id.dialog_cancel); either closes the dialog and tells the listener what was chosen.
 */
public class BaseRecommendDialog extends BasePrivacyDialog {

    public BaseRecommendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {
        // The confirm button must be present in the layout; the cancel button may be missing,
        // hence the null check below.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> close(true));
        View cancel = findViewById(R.id.dialog_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> close(false));
        }
    }

    private void close(boolean confirmed) {
        // The dialog closes even when no listener is set.
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.confirm(confirmed);
        }
    }
}

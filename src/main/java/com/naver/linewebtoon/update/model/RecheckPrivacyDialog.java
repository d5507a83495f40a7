package com.naver.linewebtoon.update.model;

import app.home.exposure.Analytics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;

/**
 * Second-chance dialog after a refusal. Agreeing notifies the listener; refusing never calls it
 * and closes the host activity instead.
 */
public class RecheckPrivacyDialog extends BasePrivacyDialog implements View.OnClickListener {
    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_recheck_privacy;
    }

    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    @Override
    protected void initView() {
        findViewById(R.id.app_privacy_recheck_cancel).setOnClickListener(this);
        findViewById(R.id.app_privacy_recheck_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.app_privacy_recheck_confirm) {
            if (mConfirmListener != null) {
                mConfirmListener.confirm(true);
            }
            dismiss();
            agreeClickEvent();
        } else if (id == R.id.app_privacy_recheck_cancel) {
            // A refusal does not call mConfirmListener; the only result is finishing the activity.
            dismiss();
            refuseClickEvent();
            finishActivity();
        }
    }

    public RecheckPrivacyDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
    }

    public static void showDialog(Context context, ConfirmListener listener) {
        BasePrivacyDialog dialog = new RecheckPrivacyDialog(context, R.style.SplashErrorDialogTheme);
        decorateAndShow(dialog, listener);
    }

    protected void agreeClickEvent() {
        Analytics.logAction("privacy-reconfirm-popup_use", mContext.getString(R.string.app_privacy_recheck_confirm));
    }

    protected void refuseClickEvent() {
        Analytics.logAction("privacy-reconfirm-popup_quit", mContext.getString(R.string.app_privacy_recheck_cancel));
    }

    /**
     * With a non-Activity context such as the application, nothing is finished and the user stays
     * on the current screen.
     */
    protected void finishActivity() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}

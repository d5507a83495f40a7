package com.naver.linewebtoon.update.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.linewebtoon.cn.R;

import app.home.exposure.Analytics;
import display.DensityUtils;

/**
 * Reuses the enter dialog's layout and makes it a two-button confirmation: the arrow is hidden,
 * and the image and text are swapped.
 */
public class ChildrenPWDSettingDialog extends BasePrivacyDialog implements View.OnClickListener {

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_children_privacy_enter;
    }


    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    private ChildrenPWDSettingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {
        TextView close = findViewById(R.id.dialog_children_enter_cancel);
        close.setTextColor(Color.WHITE);
        close.setText("放弃开启");
        close.setOnClickListener(this);
        TextView next = findViewById(R.id.dialog_children_enter_confirm);
        next.setText("确认开启");
        next.setOnClickListener(this);
        findViewById(R.id.dialog_children_enter_arrow).setVisibility(View.GONE);
        uiSetting();
    }

    private void uiSetting() {
        ImageView img = findViewById(R.id.dialog_children_enter_img);
        img.setImageResource(R.drawable.dialog_children_pwd_setting_img);

        TextView desc = findViewById(R.id.dialog_children_enter_desc);
        desc.setText(R.string.app_children_pwd_setting_desc);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) desc.getLayoutParams();
        // A large top margin and a tall spacer stand in for the hidden arrow in the shared layout,
        // keeping the text placed under the new image.
        params.topMargin = DensityUtils.dpToPx(getContext(), 114F);
        desc.setLayoutParams(params);

        Space space = findViewById(R.id.dialog_children_enter_space);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) space.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getContext(), 92F);
        space.setLayoutParams(layoutParams);
    }

    public static void showDialog(Context context, ConfirmListener confirmListener) {
        ChildrenPWDSettingDialog settingDialog = new ChildrenPWDSettingDialog(context, R.style.SplashErrorDialogTheme);
        decorateAndShow(settingDialog, confirmListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_children_enter_confirm) {
            if (mConfirmListener != null) {
                mConfirmListener.confirm(true);
            }
            Analytics.logAction("Teenager-protection-open—confirm_open—confirm-btn", "青少年模式确认弹窗_确认开启按钮");
            dismiss();
        }
        if (v.getId() == R.id.dialog_children_enter_cancel) {
            if (mConfirmListener != null) {
                mConfirmListener.confirm(false);
            }
            Analytics.logAction("Teenager-protection-open—confirm_Not-open-btn", "青少年模式确认弹窗_暂不开启按钮");
            dismiss();
        }
    }
}

package com.naver.linewebtoon.update.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;

import app.home.exposure.Analytics;
import display.DensityUtils;

public class ChildrenEnterDialog extends BasePrivacyDialog implements View.OnClickListener {


    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_children_privacy_enter;
    }

    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    private ChildrenEnterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mContext.getResources().getString(R.string.app_children_enter_desc));
        // Offsets 55 to 64 are fixed character indexes into app_children_enter_desc. They must
        // change whenever that string changes, or setSpan will throw for a shorter text.
        builder.setSpan(new PrivacyDialog.MyClickableSpan("children", mContext), 55, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(DEFAULT_COLOR_STRING)), 55, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView text = findViewById(R.id.dialog_children_enter_desc);
        text.setHighlightColor(Color.TRANSPARENT);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(builder);

        // Shares its layout with ChildrenPWDSettingDialog. Here only the single confirm button
        // stays visible.
        findViewById(R.id.dialog_children_enter_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_children_enter_divider).setVisibility(View.GONE);
        TextView confirmBtn = findViewById(R.id.dialog_children_enter_confirm);
        confirmBtn.setTextColor(Color.WHITE);
        confirmBtn.setText("我知道了");
        confirmBtn.setOnClickListener(this);
        findViewById(R.id.dialog_children_enter_arrow).setOnClickListener(this);

        UISetting();
    }

    private void UISetting() {
        View arrow = findViewById(R.id.dialog_children_enter_arrow);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        // A negative margin of 1dp pulls the arrow up so it overlaps the view above it.
        params.topMargin = DensityUtils.dpToPx(getContext(), -1F);
        arrow.setLayoutParams(params);
    }

    /**
     * Same as showDialog, except it returns the dialog so the caller can dismiss it later.
     */
    public static ChildrenEnterDialog requestDialog(Context context, ConfirmListener confirmListener) {
        ChildrenEnterDialog childrenEnterDialog = new ChildrenEnterDialog(context, R.style.SplashErrorDialogTheme);
        decorateAndShow(childrenEnterDialog, confirmListener);
        return childrenEnterDialog;
    }

    public static void showDialog(Context context, ConfirmListener confirmListener) {
        ChildrenEnterDialog childrenEnterDialog = new ChildrenEnterDialog(context, R.style.SplashErrorDialogTheme);
        decorateAndShow(childrenEnterDialog, confirmListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_children_enter_confirm) {
            if (mConfirmListener != null) {
                mConfirmListener.confirm(false);
            }
            Analytics.logAction("Teenager-protection-popup_Got it-btn", "青少年保护模式弹窗_我知道了按钮");
            dismiss();
        }
        if (v.getId() == R.id.dialog_children_enter_arrow) {
            if (mConfirmListener != null) {
                mConfirmListener.confirm(true);
            }
            Analytics.logAction("Teenager-protection-popup_Teenager-protection-entrance-btn", "青少年保护模式弹窗_进入青少年模式按钮");
            dismiss();
        }
    }
}

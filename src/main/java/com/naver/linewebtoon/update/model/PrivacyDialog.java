package com.naver.linewebtoon.update.model;

import app.home.exposure.Analytics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog extends BasePrivacyDialog implements View.OnClickListener {
    /**
     * Same colour as HIGH_LIGHT_COLOR_INT; the foreground spans below parse this string, so change
     * both together.
     */
    private static final String HIGH_LIGHT_COLOR = "#3b6cef";
    private static final int HIGH_LIGHT_COLOR_INT = 0xFF3B6CEF;

    /**
     * Link span for the agreement texts. The name picks the page that opens, and any name outside
     * the five constants opens nothing but still reaches the callback.
     */
    public static class MyClickableSpan extends ClickableSpan {
        public static final String PRIVACY = "privacy";
        public static final String PROVISION = "provision";
        public static final String CHILDREN = "children";
        public static final String VIP = "vip";
        public static final String VIP_SERIES = "vipSeries";
        private final String name;
        private final Context context;
        private ClickableSpanCallback clickCallback;
        /**
         * -1 is the "no colour given" marker: the link keeps the default link colour and shows no
         * underline. An ARGB int equal to -1 (opaque white) cannot be used as a colour here.
         */
        private int underLineColor = -1;

        public MyClickableSpan(String name, Context context) {
            this.name = name;
            this.context = context;
        }

        public MyClickableSpan(String name, Context context, ClickableSpanCallback clickCallback) {
            this.name = name;
            this.context = context;
            this.clickCallback = clickCallback;
        }

        public MyClickableSpan(String name, Context context, int underLineColor) {
            this.name = name;
            this.context = context;
            this.underLineColor = underLineColor;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (PRIVACY.equals(name)) {
                SettingWebViewActivity.openPrivacy(context);
            } else if (PROVISION.equals(name)) {
                SettingWebViewActivity.openProvision(context);
            } else if (CHILDREN.equals(name)) {
                SettingWebViewActivity.openChildren(context);
            }else if (VIP.equals(name)) {
                SettingWebViewActivity.openVip(context);
            }else if (VIP_SERIES.equals(name)) {
                SettingWebViewActivity.openVipSeries(context);
            }
            // Runs after the page has been opened, including for names that open no page.
            if (clickCallback != null) {
                clickCallback.callback(name);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super has already applied the link colour and an underline, so both branches
            // override that result.
            if (underLineColor == -1) {
                ds.setUnderlineText(false);
            } else {
                ds.setColor(underLineColor);
                ds.setUnderlineText(true);
            }
        }
    }

    public interface ClickableSpanCallback {
        void callback(String name);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.dialog_update_title)).setText(R.string.privacy_title);
        // The link and bold ranges below are fixed character offsets into this text. Editing or
        // translating privacy_desc means recounting them.
        final String desc = mContext.getResources().getString(R.string.privacy_desc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(desc);
        // 链接文字在 privacy_desc 中的固定位置
        spannableStringBuilder.setSpan(new MyClickableSpan(MyClickableSpan.PROVISION, mContext, HIGH_LIGHT_COLOR_INT), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ranges [14,20), [22,28) and [30,38) hold the provision, privacy and children link texts;
        // each end offset is exclusive.
        spannableStringBuilder.setSpan(new MyClickableSpan(MyClickableSpan.PRIVACY, mContext, HIGH_LIGHT_COLOR_INT), 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new MyClickableSpan(MyClickableSpan.CHILDREN, mContext, HIGH_LIGHT_COLOR_INT), 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 加粗文字
        int startIndex = desc.indexOf("如您选择点击“拒绝”隐私政策，部分功能将受到限制。");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // 25 is the length of the searched sentence, so the bold covers exactly that sentence.
        spannableStringBuilder.setSpan(boldSpan, startIndex, startIndex+ 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours the same ranges as the clickable spans. The links already draw in this colour,
        // so these spans only repeat it.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#3b6cef"));
        spannableStringBuilder.setSpan(span1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#3b6cef"));
        spannableStringBuilder.setSpan(span2, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#3b6cef"));
        spannableStringBuilder.setSpan(span3, 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvDesc = (TextView) findViewById(R.id.dialog_update_desc);
        // Removes the tint LinkMovementMethod draws behind a link while it is pressed.
        tvDesc.setHighlightColor(Color.TRANSPARENT);
        // Without a movement method, ClickableSpan.onClick never fires.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(spannableStringBuilder);

        findViewById(R.id.versionchecklib_version_dialog_commit).setOnClickListener(this);
        findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.versionchecklib_version_dialog_commit) {
            if (mConfirmListener != null) {
                // On confirm the listener runs before the event is logged; on reject it is the
                // other way round. Both paths dismiss the dialog last.
                mConfirmListener.confirm(true);
            }
            Analytics.logAction("privacy-popup_allow", mContext.getString(R.string.app_privacy_check_confirm));
            dismiss();
        } else if (id == R.id.versionchecklib_version_dialog_cancel) {
            Analytics.logAction("privacy-popup_reject", mContext.getString(R.string.app_privacy_check_cancel));
            if (mConfirmListener != null) {
                mConfirmListener.confirm(false);
            }
            dismiss();
        }
    }

    /**
     * Private: callers go through showDialog so the listener is attached by decorateAndShow.
     */
    private PrivacyDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * Shows the policy with no one to tell of the answer (PrivatePolicyActivity).
     */
    public static void showDialog(Context context) {
        showDialog(context, null);
    }

    public static void showDialog(Context context, ConfirmListener listener) {
        BasePrivacyDialog dialog = new PrivacyDialog(context, R.style.SplashErrorDialogTheme);
        decorateAndShow(dialog, listener);
    }
}

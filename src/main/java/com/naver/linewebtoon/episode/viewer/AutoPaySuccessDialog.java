package com.naver.linewebtoon.episode.viewer;

import app.home.exposure.Analytics;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.model.AutoPayRepository;

import display.DensityUtils;

/**
 * Dialog pinned to the top of the screen, shown after an episode is bought automatically; both
 * buttons dismiss it and then run onFinished.
 */
public class AutoPaySuccessDialog extends Dialog {
    public AutoPaySuccessDialog(Context context, final int titleNo, boolean fromCB, String lastEpNickName, final Runnable onFinished) {
        super(context, R.style.auto_pay_tips_dialog);
        setContentView(R.layout.auto_pay_success_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width and 130dp tall, placed 55dp below the top edge by the TOP gravity
            // set below.
            lp.width = DensityUtils.getScreenWidth(context);
            lp.height = DensityUtils.dp2px(130f);
            lp.y = DensityUtils.dp2px(55f);
            window.setAttributes(lp);
            window.setGravity(Gravity.TOP);

            View decor = window.getDecorView();
            // Clearing the decor padding lets the content really span the full width set above.
            decor.setPadding(0, 0, 0, 0);
        }
        setCanceledOnTouchOutside(false);

        TextView textView = findViewById(R.id.auto_pay_success_text);
        // Long names are shortened to the first five characters plus the last one
        if (lastEpNickName != null && lastEpNickName.length() > 7)
            lastEpNickName = lastEpNickName.substring(0, 5) + "..." + lastEpNickName.charAt(lastEpNickName.length() - 1);
        // With no name, the fixed text depends on fromCB to name which currency paid for the
        // episode.
        if (!TextUtils.isEmpty(lastEpNickName))
            textView.setText(context.getResources().getString(R.string.auto_pay_first_tips_text, lastEpNickName));
        else {
            if (fromCB)
                textView.setText("已使用咚豆购买本章节，为减少打扰，阅读其他章节时将自动购买");
            else
                textView.setText("已使用咚币购买本章节，为减少打扰，阅读其他章节时将自动购买");
        }

        findViewById(R.id.auto_pay_success_known_btn).setOnClickListener(v -> onKnownClicked(onFinished, v));

        findViewById(R.id.auto_pay_success_reset_btn).setOnClickListener(v -> onResetClicked(titleNo, onFinished, v));
    }

    private void onKnownClicked(Runnable onFinished, View view) {
        Analytics.logAction("auto-buy-success-set-popup_close-btn", "自动购买设置成功提示_关闭按钮");
        dismiss();
        // onFinished runs after dismiss, so the caller continues with the dialog already gone.
        onFinished.run();
    }

    private void onResetClicked(int titleNo, Runnable onFinished, View view) {
        Analytics.logAction("auto-buy-success-set-popup_restore-manual-buy-btn", "自动购买设置成功提示_恢复手动购买按钮");
        // Resets auto-buy for this title with 0 and null, switching it back to manual purchase.
        AutoPayRepository.setup(titleNo, 0, null);
        dismiss();
        onFinished.run();
    }
}

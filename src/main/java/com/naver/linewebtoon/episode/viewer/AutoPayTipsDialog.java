package com.naver.linewebtoon.episode.viewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;

import display.DensityUtils;

/**
 * Top-anchored 88dp tip naming the last episode, with that name shown in bold.
 */
public class AutoPayTipsDialog extends Dialog {
    public AutoPayTipsDialog(@NonNull Context context, String lastEpNickName) {
        super(context, R.style.auto_pay_tips_dialog);
        setContentView(R.layout.auto_pay_tips_dialog);
        Window window = getWindow();
        TextView textView = findViewById(R.id.auto_pay_tips_text);
        // Long names are shortened to the first five characters plus the last one
        if (lastEpNickName != null && lastEpNickName.length() > 7)
            lastEpNickName = lastEpNickName.substring(0, 5) + "..." + lastEpNickName.charAt(lastEpNickName.length() - 1);
        // A null name still formats the string; only the bold span is skipped.
        String strTip = context.getResources().getString(R.string.auto_pay_tips_text, lastEpNickName);

        SpannableStringBuilder spBuild = new SpannableStringBuilder(strTip);
        // The bold span covers characters 3 to name length plus 3, so it expects the name right
        // after the first three characters of the formatted text. A shortened 9-character name is
        // bolded over 3..12.
        if (lastEpNickName != null)
            spBuild.setSpan(new StyleSpan(Typeface.BOLD), 3, lastEpNickName.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spBuild);

        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            lp.height = DensityUtils.dp2px(88f);
            lp.y = DensityUtils.dp2px(55f);
            window.setAttributes(lp);
            window.setGravity(Gravity.TOP);

            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);
        }
    }
}

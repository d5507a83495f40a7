package com.naver.linewebtoon.setting.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.cn.R;

import app.security.ClickThrottle;

public class TaskRuleDialog extends Dialog {

    private String msg;

    public TaskRuleDialog(@NonNull Context context, String msg) {
        super(context, R.style.LightListAlertDialog);
        this.msg=msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_rule);
        TextView tv = findViewById(R.id.dialog_custom_message);
        tv.setText(msg);
        Window window = getWindow();
        if (window!=null) {
            // Clearing the background leaves the layout's own shape visible. The width is fixed at
            // 252 dp and the dialog is centred.
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int width = ClickThrottle.dpToPx(252,getContext());
            layoutParams.width=width;
            layoutParams.gravity=Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        findViewById(R.id.button_positive).setOnClickListener(v -> {
            dismiss();
        });
        // The dialog closes only through the positive button or back.
        setCanceledOnTouchOutside(false);
    }
}

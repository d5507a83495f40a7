/*
 * Builds the dialog anew on each show: a Glide-loaded captcha image over a text field. The OK
 * listener is replaced after show, so taps hand the trimmed text to the listener and leave the
 * dialog open until close is called.
 */
package com.naver.linewebtoon.login.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Asks for the text of a captcha image when the server wants one before sending a code; the typed
 * text goes to the result listener.
 */
public class CaptchaDialog {

    public interface CaptchaResultListener {
        void onResult(String result);
    }

    private final Activity activity;
    private CaptchaResultListener resultListener;
    private AlertDialog dialog;

    public CaptchaDialog(Activity activity) {
        this.activity = activity;
    }

    public void setResultListener(CaptchaResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        final EditText input = new EditText(activity);
        content.addView(image);
        content.addView(input);
        Glide.with(activity).load(UrlHelper.getUrl(R.id.api_verification_captcha)).into(image);
        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        // getButton only works once the dialog is shown; replacing the listener skips the default
        // dismiss, so a wrong answer can be retyped.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Without a listener a tap does nothing.
            if (resultListener != null) {
                resultListener.onResult(input.getText().toString().trim());
            }
        });
    }

    public void close() {
        // Before the first show there is no dialog and close does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Inflates its layout into itself and keeps the message text and the close button. Tapping the
 * button hides the whole overlay by setting it GONE. setCloseable only toggles that button's
 * visibility, and setTips only replaces the text.
 */
package com.naver.linewebtoon.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

/**
 * The overlay shown over a screen when the WeChat account was logged off elsewhere: the server's
 * message, and a close button where the screen allows closing it.
 */
public class WXLogOffTipsView extends FrameLayout {

    private final TextView tips;
    private final View close;

    public WXLogOffTipsView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wx_log_off_tips_view, this, true);
        tips = findViewById(R.id.wx_log_off_tips);
        close = findViewById(R.id.wx_log_off_close);
        // This hides the overlay itself, not just the button.
        close.setOnClickListener(v -> setVisibility(View.GONE));
        // A clickable overlay takes the touches itself, so they do not reach the views beneath it
        // while it shows.
        setClickable(true);
    }

    public void setCloseable(boolean closeable) {
        close.setVisibility(closeable ? View.VISIBLE : View.GONE);
    }

    public void setTips(String text) {
        tips.setText(text);
    }
}

/*
 * Builds its children in code instead of inflating a layout: a message text above a retry text,
 * centred in a vertical column. The host registers the retry listener, calls show when loading
 * fails, and calls hide before retrying.
 */
package com.naver.linewebtoon.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

/**
 * A load-failure notice with a retry button; hidden until show() is called.
 */
public class ErrorView extends LinearLayout {

    private final TextView retryButton;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.error_view_message);
        addView(message);
        retryButton = new TextView(context);
        // The fixed id lets callers and tests find the retry text with findViewById.
        retryButton.setId(R.id.error_view_retry);
        retryButton.setText(R.string.error_view_retry);
        addView(retryButton);
        // This runs after the super constructor has applied XML attributes, so an
        // android:visibility in a layout is overridden and the view always starts hidden.
        setVisibility(GONE);
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

/*
 * A text view whose layout attributes give the badge its look; the three constructors pass
 * straight through so it can be inflated from XML or made in code.
 */
package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "wait for free" badge of a title: shows how long until the next episode can be read free.
 */
public class WaitForFreeIcon extends AppCompatTextView {

    public WaitForFreeIcon(Context context) {
        super(context);
    }

    public WaitForFreeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitForFreeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWaitForFreeText(String text) {
        // The text is shown as given; the caller formats the remaining time.
        setText(text);
    }
}

/*
 * Inflates its layout into itself and forwards a tap anywhere on it to the listener; the view
 * never removes itself, so closing is left to the listener.
 */
package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.linewebtoon.cn.R;

/** The bookshelf's first-visit tutorial, laid over the screen; a tap closes it. */
public class TutorialView extends FrameLayout {

    public interface OnCloseListener {
        void onClose(View view);
    }

    private OnCloseListener onCloseListener;

    public TutorialView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.my_webtoon_tutorial, this, true);
        // A click listener makes the view clickable, so touches stop here and don't reach the
        // views beneath; with no listener a tap is swallowed and nothing happens.
        setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose(v);
            }
        });
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }
}

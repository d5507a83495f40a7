/*
 * All constructors lead to the four-argument one, which inflates layoutID() into this frame and
 * then calls initView. Both run inside the superclass constructor, before a subclass's field
 * initialisers and constructor body. So layoutID must return a constant, and fields that initView
 * assigns must have no initialiser in the subclass, or that initialiser would overwrite them
 * afterward.
 */
package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of the viewer's footer list (author note, best comment, recommendations, ...): a frame
 * that holds the layout its subclass names in layoutID().
 */
public abstract class CalroDorItemWidget extends FrameLayout {

    public CalroDorItemWidget(@NonNull Context context) {
        this(context, null);
    }

    public CalroDorItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalroDorItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CalroDorItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor needs API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(layoutID(), this, true);
        initView();
    }

    /** The layout of this row. */
    public abstract int layoutID();

    /** Called once the row's layout is in place. */
    protected void initView() {
    }
}

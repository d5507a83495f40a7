package com.naver.linewebtoon.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that starts out disabled with zero padding. setActive(true) restores the padding it
 * had after inflation and enables input.
 */
public class CommentEditText extends EditText {

	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	private boolean active;

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is captured once in the constructor, so padding changed later from outside is
        // lost on the next toggle.
        saveOriginalPadding();
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        saveOriginalPadding();
    }

    private void disableWithoutPadding() {
        setEnabled(false);
        setPadding(0, 0, 0, 0);
    }

    private void enableWithPadding() {
        setEnabled(true);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void saveOriginalPadding() {
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        // Disable by default
        disableWithoutPadding();
    }

    public void setActive(boolean active) {
        // Because active starts as false, calling setActive(false) first does nothing. This is
        // consistent with the view already starting disabled.
        if (this.active != active) {
            this.active = active;
            if (active) {
                enableWithPadding();
            } else {
                disableWithoutPadding();
            }
        }
    }

}

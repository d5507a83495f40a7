package com.naver.linewebtoon.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.R;

/**
 * A ViewPager whose swiping can be turned off, and which can discard restored state.
 */
public class SwipeControlViewPager extends ViewPager {
    private boolean skipRestoreState;

    public SwipeControlViewPager(Context context) {
        super(context);
    }

    public SwipeControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeControlViewPager);
        // Index 0 is the first attribute of the SwipeControlViewPager styleable. Swiping defaults
        // to on when the attribute is absent.
        this.swipeEnabled = typedArray.getBoolean(0, true);
    }

    private boolean swipeEnabled;

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is disabled, touches are never intercepted or consumed, so child views
        // still get them.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Passing null while the flag is set drops the saved page state. The flag is cleared on
        // every save.
        super.onRestoreInstanceState(skipRestoreState ? null: state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        skipRestoreState=false;
        return super.onSaveInstanceState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}

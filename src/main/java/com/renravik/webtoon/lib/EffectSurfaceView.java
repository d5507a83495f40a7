package com.renravik.webtoon.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Cocos2d-x surface that lets the back key pass through to the rest of the app.
 */
public class EffectSurfaceView extends Cocos2dxGLSurfaceView {
    /** Height of the whole document as the engine lays it out; 0 until told. */
    private int layoutHeight;

    public EffectSurfaceView(Context context) {
        super(context);
    }

    public EffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The superclass still sees the back key first; only its return value is replaced.
        boolean isMissing = super.onKeyDown(keyCode, event);

        // the back key is always reported as unhandled so the host view can process it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return isMissing;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /** The surface takes the document's height, so the scroll view around it scrolls through it. */
    public void setLayoutHeight(int height) {
        layoutHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

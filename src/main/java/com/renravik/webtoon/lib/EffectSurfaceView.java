package com.renravik.webtoon.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Cocos2d-x surface that lets the back key pass through to the rest of the app.
 */
public class EffectSurfaceView extends Cocos2dxGLSurfaceView {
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
}

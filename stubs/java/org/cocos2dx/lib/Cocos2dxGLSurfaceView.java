// Stand-in for the cocos2d-x engine (org.cocos2dx.lib), a native engine that does not load on this JVM: only the members the app calls.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private Cocos2dxRenderer renderer;
    private Cocos2dxEditText editText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Only keeps the field, unlike cocos2d-x, whose view also hooks its text-input listener onto
     * the field and takes focus.
     */
    public void setCocos2dxEditText(Cocos2dxEditText editText) {
        this.editText = editText;
    }

    // No GL thread runs here (the engine would start one with its renderer): queued engine calls
    // run at once, and pausing or resuming has no thread to tell.
    @Override
    public void queueEvent(Runnable r) {
        r.run();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}

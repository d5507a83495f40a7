// Stand-in for the cocos2d-x engine (org.cocos2dx.lib), a native engine that does not load on this JVM: only the members the app calls.
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Draws nothing, unlike cocos2d-x, whose renderer draws the native engine's frame here.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    }
}

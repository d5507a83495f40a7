// Stand-in for the cocos2d-x engine (org.cocos2dx.lib), a native engine that does not load on this JVM: only the members the app calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void showEditTextDialog(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength);

        void runOnGLThread(Runnable runnable);
    }

    /**
     * Keeps neither argument, unlike cocos2d-x, whose init stores the listener for its later
     * calls.
     */
    public static void init(Cocos2dxHelperListener listener, Activity activity) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}

// Stand-in for the cocos2d-x engine (org.cocos2dx.lib), a native engine that does not load on this JVM: only the members the app calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHandler extends Handler {
    public static final int HANDLER_SHOW_DIALOG = 1;
    public static final int HANDLER_SHOW_EDITBOX_DIALOG = 2;

    /**
     * The activity is dropped and handleMessage is not overridden, so dialog and edit-box messages
     * show nothing, unlike cocos2d-x, whose handler opens them over that activity.
     */
    public Cocos2dxHandler(Activity activity) {
        super(Looper.getMainLooper());
    }

    public static class DialogMessage {
        public final String title;
        public final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class EditBoxMessage {
        public final String title;
        public final String content;
        public final int inputMode;
        public final int inputFlag;
        public final int returnType;
        public final int maxLength;

        public EditBoxMessage(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength) {
            this.title = title;
            this.content = content;
            this.inputMode = inputMode;
            this.inputFlag = inputFlag;
            this.returnType = returnType;
            this.maxLength = maxLength;
        }
    }
}

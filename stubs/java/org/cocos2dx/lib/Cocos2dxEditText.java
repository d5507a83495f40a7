// Stand-in for the cocos2d-x engine (org.cocos2dx.lib), a native engine that does not load on this JVM: only the members the app calls.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditText extends EditText {
    public Cocos2dxEditText(Context context) {
        super(context);
    }
}

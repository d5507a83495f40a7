// Stand-in for React Native's ReactContext: there is no JavaScript runtime to reach.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {

    public ReactContext(Context base) {
        super(base);
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        // Throws; React Native returns the module's proxy.
        throw new IllegalStateException("no JavaScript runtime: " + jsInterface.getName());
    }
}

// Stand-in for React Native's ReactInstanceManager: no JavaScript runtime starts, so there is
// never a current React context.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {

    public ReactContext getCurrentReactContext() {
        return null;
    }
}

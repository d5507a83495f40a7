// Stand-in for React Native's Arguments: makes an empty map for an event's parameters.
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableMap() {
        };
    }
}

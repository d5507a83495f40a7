// Stand-in for React Native's WritableMap (a map handed to JavaScript); no member is called.
package com.facebook.react.bridge;

public interface WritableMap {
}

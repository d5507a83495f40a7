// Stand-in for the MD360 VR player library (com.asha.vrlib): the camera of one eye (draws nothing here).
package com.asha.vrlib;

public class MD360Director {
    private MD360Director() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public MD360Director build() {
            return new MD360Director();
        }
    }
}

// Stand-in for the MD360 VR player library (com.asha.vrlib): makes the camera director of each eye.
package com.asha.vrlib;

public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}

// Stand-in for the SenseTime face-tracking SDK (com.sensetime.stmobile), a native engine that is
// not rebuilt: the tracker holds no native handle and finds no face.
package com.sensetime.stmobile;

import com.sensetime.stmobile.model.STMobileFaceAction;

public class STFaceTrackingNative {
    private boolean created;

    public int createInstance(String modelPath, int config) {
        created = true;
        return 0;
    }

    /** No face is ever found here. */
    public STMobileFaceAction[] trackFaceAction(byte[] image, int format, int width, int height, int stride, int orientation) {
        return new STMobileFaceAction[0];
    }

    public void destroy() {
        created = false;
    }
}

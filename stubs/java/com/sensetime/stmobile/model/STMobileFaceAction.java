// Stand-in for the SenseTime face-tracking SDK (com.sensetime.stmobile): one tracked face.
package com.sensetime.stmobile.model;

public class STMobileFaceAction {
    private final STMobile106 face;

    public STMobileFaceAction(STMobile106 face) {
        this.face = face;
    }

    public STMobile106 getFace() {
        return face;
    }
}

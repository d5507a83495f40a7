// Stand-in for the SenseTime face-tracking SDK (com.sensetime.stmobile): a face box.
package com.sensetime.stmobile.model;

import android.graphics.Rect;

public class STRect {
    private final Rect rect;

    public STRect(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}

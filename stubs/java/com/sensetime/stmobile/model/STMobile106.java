// Stand-in for the SenseTime face-tracking SDK (com.sensetime.stmobile): a face with its 106
// landmark points, its box and its roll angle.
package com.sensetime.stmobile.model;

import android.graphics.PointF;
import android.graphics.Rect;

public class STMobile106 {
    private final STRect rect;
    private final PointF[] points;
    private final float roll;

    public STMobile106(Rect rect, PointF[] points, float roll) {
        this.rect = new STRect(rect);
        this.points = points;
        this.roll = roll;
    }

    public STRect getRect() {
        return rect;
    }

    public PointF[] getFacePointsArray() {
        return points;
    }

    public float getRoll() {
        return roll;
    }
}

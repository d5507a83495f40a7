/*
 * Keeps the last photo and its face in a lazily made singleton, set by setFaceSource; hasFace only
 * tells whether any input was ever set, as nothing here clears it. The static helpers don't use
 * that state: checkFacePosition grades a tracked face, and the three create methods share cut,
 * which copies a box of the source into a new bitmap turned by the face's roll.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sensetime.stmobile.model.STMobile106;
import com.sensetime.stmobile.model.STMobileFaceAction;

import java.io.File;

/**
 * The photo the reader took for the webtoonizer, with the face found in it; checks a tracked face
 * against the camera frame and cuts the parts the webtoonizer server draws from the upright photo:
 * the eyes, the face, and the face's outline (the bare face box).
 */
public class WebtoonizerRenderer {

    /** The face should span this share of the frame's short side. */
    private static final float MIN_FACE_SHARE = 0.25f;
    private static final float MAX_FACE_SHARE = 0.8f;
    /** Tilt, in degrees, beyond which the reader is asked to face the camera. */
    private static final float MAX_ROLL = 20f;
    /** SenseTime's 106 points: the brows and eyes run from 33 to 73. */
    private static final int EYE_FIRST_POINT = 33;
    private static final int EYE_LAST_POINT = 73;

    private static WebtoonizerRenderer instance;

    private WebtoonizerInput input;

    public static synchronized WebtoonizerRenderer getInstance() {
        if (instance == null) {
            instance = new WebtoonizerRenderer();
        }
        return instance;
    }

    public void setFaceSource(File imageFile, STMobileFaceAction detectResult) {
        input = new WebtoonizerInput(imageFile, detectResult);
    }

    public WebtoonizerInput getInput() {
        return input;
    }

    public boolean hasFace() {
        return input != null;
    }

    /** Where the face is for the picture: inside the frame, whole, upright and of a fitting size. */
    public static FaceDetectionResult checkFacePosition(STMobile106 face, Rect previewRect, Rect imageRect) {
        Rect faceRect = face.getRect().getRect();
        // The checks run in order and the first failure wins, so a face both off-screen and tilted
        // reports out_of_screen; previewRect is only tested for emptiness.
        if (previewRect.isEmpty() || imageRect.isEmpty() || !imageRect.contains(faceRect)) {
            return FaceDetectionResult.out_of_screen;
        }
        for (PointF point : face.getFacePointsArray()) {
            // Coordinates are truncated to int, so a point at x -0.5 counts as 0 and passes an
            // image rect starting at 0.
            if (!imageRect.contains((int) point.x, (int) point.y)) {
                return FaceDetectionResult.invisible_point;
            }
        }
        if (Math.abs(face.getRoll()) > MAX_ROLL) {
            return FaceDetectionResult.wrong_angle;
        }
        // Width against the frame's shorter side: in a 720x1280 frame, widths 180 to 576 pass, 150
        // (0.21) is far and 600 (0.83) is close.
        float share = (float) faceRect.width() / Math.min(imageRect.width(), imageRect.height());
        if (share < MIN_FACE_SHARE) {
            return FaceDetectionResult.far;
        }
        if (share > MAX_FACE_SHARE) {
            return FaceDetectionResult.close;
        }
        return FaceDetectionResult.ok;
    }

    /** The eyes and brows, with half their size around them, turned level. */
    public static Bitmap createEyeBitmap(Bitmap source, PointF[] points, float roll) {
        // With the full set, more than 73 points, only points 33 to 73 count; a shorter array uses
        // all its points.
        int first = points.length > EYE_LAST_POINT ? EYE_FIRST_POINT : 0;
        int last = points.length > EYE_LAST_POINT ? EYE_LAST_POINT : points.length - 1;
        RectF eyes = new RectF(points[first].x, points[first].y, points[first].x, points[first].y);
        for (int i = first; i <= last; i++) {
            eyes.union(points[i].x, points[i].y);
        }
        // A negative inset grows each side by a quarter: a 100x40 box becomes 150x60.
        eyes.inset(-eyes.width() / 4, -eyes.height() / 4);
        return cut(source, eyes, roll);
    }

    /** The face box with half its size around it (hair and chin), turned level. */
    public static Bitmap createFaceBitmap(Bitmap source, Rect faceRect, PointF[] points, float roll) {
        RectF face = new RectF(faceRect);
        // The landmarks widen the box wherever they stick out of the tracker's face rect.
        for (PointF point : points) {
            face.union(point.x, point.y);
        }
        face.inset(-face.width() / 4, -face.height() / 4);
        return cut(source, face, roll);
    }

    /** The bare face box, turned level. */
    public static Bitmap createFaceLineBitmap(Bitmap source, Rect faceRect, float roll) {
        return cut(source, new RectF(faceRect), roll);
    }

    private static Bitmap cut(Bitmap source, RectF area, float roll) {
        // Rounded to whole pixels, at least 1, so an empty area still yields a bitmap.
        int width = Math.max(1, Math.round(area.width()));
        int height = Math.max(1, Math.round(area.height()));
        Bitmap part = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(part);
        // Canvas steps act on drawing in reverse order: the source is first shifted so the area's
        // corner sits at the origin, then turned by -roll about the output's centre, which levels
        // the area about its own middle; pixels turned in from outside the source stay
        // transparent.
        canvas.rotate(-roll, width / 2f, height / 2f);
        canvas.translate(-area.left, -area.top);
        canvas.drawBitmap(source, 0, 0, null);
        return part;
    }

    /** The photo's file and the face found in it. */
    public static class WebtoonizerInput {
        private final File imageFile;
        private final STMobileFaceAction detectResult;

        WebtoonizerInput(File imageFile, STMobileFaceAction detectResult) {
            this.imageFile = imageFile;
            this.detectResult = detectResult;
        }

        public File getImageFile() {
            return imageFile;
        }

        public STMobileFaceAction getDetectResult() {
            return detectResult;
        }
    }
}

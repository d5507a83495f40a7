/*
 * Static helpers with no state; the point and rect helpers take the original photo's width.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Turns a camera photo upright, and the face points and box found in it along with it: the
 * webtoonizer turns the photo 270 degrees (a quarter turn to the left), so (x, y) of a
 * width x height photo becomes (y, width - x).
 */
public class BitmapTransformUtils {

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtered; a 90 or 270 degree turn swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void rotatePoint(PointF point, int width, int height) {
        float x = point.x;
        point.x = point.y;
        // E.g. with width 640, (100, 50) becomes (50, 540).
        point.y = width - x;
    }

    public static void rotateRect(Rect rect, int width, int height) {
        // The same mapping on the edges: in a 640-wide photo (100, 50, 200, 150) becomes (50, 440,
        // 150, 540), left and right trading places so the rect stays ordered.
        rect.set(rect.top, width - rect.right, rect.bottom, width - rect.left);
    }
}

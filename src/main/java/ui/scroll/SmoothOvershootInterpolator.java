package ui.scroll;

import android.view.animation.Interpolator;

/**
 * Fast rise, then an exponential ease-in toward 1, normalised so input 1 maps to about 1.
 */
public class SmoothOvershootInterpolator implements Interpolator {
    private static final float scale;
    private static final float offset;

    public SmoothOvershootInterpolator() {
    }

    private static float computeCurve(float x) {
        // Input is stretched by 8, so only the first eighth of the range uses this
        // linear-minus-exponential piece.
        if ((x *= 8.0F) < 1.0F) {
            return x - (1.0F - (float) Math.exp((double) (-x)));
        } else {
            // Equals e^-1, the first piece's value at x = 1, so the two pieces join without a
            // jump.
            float start = 0.36787945F;
            float x2 = x - 1.0F;
            return start + (1.0F - start) * (1.0F - (float) Math.exp((double) (-x2)));
        }
    }

    @Override
    public float getInterpolation(float x) {
        x = scale * computeCurve(x);
        return x > 0.0F ? x + offset : x;
    }

    static {
        // computeCurve(1) is about 0.99942, so scale is about 1.00058. offset works out to about 0
        // and only absorbs float rounding.
        scale = 1.0F / computeCurve(1.0F);
        offset = 1.0F - scale * computeCurve(1.0F);
    }
}

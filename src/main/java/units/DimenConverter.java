/*
 * Converts density-independent pixels to whole pixels by multiplying by the display density and
 * rounding to the nearest integer; for example, 10 dp at density 2.75 gives 27.5, which rounds to
 * 28.
 */
package units;

import android.content.Context;

/**
 * dp to pixels for the sign-in page layout.
 */
public final class DimenConverter {

    private DimenConverter() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Every conversion reads DisplayMetrics through one helper, so a null Context always means the
 * system-wide metrics. The several dp overloads all end in dpToPx, the screen sizes come straight
 * from those metrics, and getDisplayHeight asks the window manager for the real display size.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Converts dp to pixels and reads the screen size, from the display metrics. */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system resources, which lets the context-free overloads
        // work without an Activity.
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5, plus 0.5 makes 28.0, which becomes 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The height of the whole display, system bars included. */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics real = new DisplayMetrics();
        android.view.WindowManager wm =
                (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the app-area height from the metrics is returned instead, and
        // that height leaves the system bars out.
        if (wm == null) {
            return getScreenHeight(context);
        }
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        // For example, 1080 px at density 3.0 gives 360.0, plus 0.5 rounds to 360 dp.
        return (int) (m.widthPixels / m.density + 0.5f);
    }

    /** The screen width in dp: sizes drawn for a 360 dp screen scale by it over 360. */
    public static int getBaseSize(Context context) {
        return getScreenWidthDp(context);
    }

    /** A size in dp as pixels, for a text size. */
    public static float toTextSize(Context context, float size) {
        return dpToPx(context, size);
    }
}

/*
 * Glide target that shows a loaded bitmap on a view and paints a second view with the colour of
 * one sampled pixel. Both views are held weakly, so a view that has been collected is skipped
 * without error. Subclasses can override adjustColor to change the sampled colour before it is
 * applied.
 */
package bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class BackgroundTarget extends CustomTarget<Bitmap> {
    private int[] samplePoint;

    /**
     * Held weakly so a pending load does not keep the view alive; a cleared reference makes
     * onResourceReady skip that view.
     */
    protected final WeakReference<View> viewRef;
    protected final WeakReference<View> backgroundViewRef;

    public BackgroundTarget(View view, View backgroundView) {
        this.viewRef = new WeakReference<>(view);
        this.backgroundViewRef = new WeakReference<>(backgroundView);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The sample point is fixed by the first bitmap delivered, at the bottom-left pixel; for a
        // 200-pixel-tall image that is (0, 199). Later bitmaps reuse it, so a later, shorter
        // bitmap would make getPixel throw.
        if (samplePoint == null) {
            samplePoint = new int[]{0, resource.getHeight() - 1};
        }

        View view = viewRef.get();
        View backgroundView = backgroundViewRef.get();

        // An ImageView gets the bitmap as its content; any other view gets it as its background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(resource);
        } else if (view != null) {
            view.setBackground(new BitmapDrawable(resource));
        }

        if (backgroundView != null) {
            int referenceColor = adjustColor(resource.getPixel(samplePoint[0], samplePoint[1]));
            backgroundView.setBackgroundColor(referenceColor);
        }
    }

    /**
     * Hook for subclasses; this version returns the sampled ARGB colour unchanged.
     */
    protected int adjustColor(int color) {
        return color;
    }
}
